/*
 * Top-level solar-altitude response made of a status string and one nested SolarElevationAngleBase
 * that holds the angle values. Gson fills them from their full keys or from the letters "a" and
 * "b".
 */
package interfaces.heweather.com.interfacesmodule.bean.solar;

import com.google.gson.annotations.SerializedName;

/***
 * Solar altitude information class.
 */

public class SolarElevationAngle {

    /***
     * status : status code
     * solar_elevation_angle: The obtained solar altitude information. see {@link SolarElevationAngleBase}
     */

    @SerializedName(alternate = "a", value = "solar_elevation_angle")
    public SolarElevationAngleBase solar_elevation_angle;

    /**
     * Status is declared here directly because this class has no superclass other than Object.
     */
    @SerializedName(alternate = "b", value = "status")
    public String status;

    public SolarElevationAngleBase getSolar_elevation_angle() {
        return solar_elevation_angle;
    }

    public void setSolar_elevation_angle(SolarElevationAngleBase solar_elevation_angle) {
        this.solar_elevation_angle = solar_elevation_angle;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
