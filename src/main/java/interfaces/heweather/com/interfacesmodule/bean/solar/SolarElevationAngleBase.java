/*
 * Carries the four solar-position values of one response. Each value is stored as the raw JSON
 * string and is never parsed into a number. Gson maps the alternate keys "a" to "d" onto the
 * fields in declaration order, and the getters and setters just expose those fields.
 */
package interfaces.heweather.com.interfacesmodule.bean.solar;

import com.google.gson.annotations.SerializedName;

/***
 * Solar altitude information base class.
 */

public class SolarElevationAngleBase {

    /***
     * solar_elevation_angle: Solar altitude angle
     * solar_azimuth_angle: solar azimuth angle
     * solar_hour: Solar hour code
     * hour_angle: Hour angle
     */

    @SerializedName(alternate = "a", value = "solar_elevation_angle")
    public String solar_elevation_angle;

    /**
     * These are strings as sent, so callers must parse them themselves. They must also handle null
     * when both the full key and the letter are absent.
     */
    @SerializedName(alternate = "b", value = "solar_azimuth_angle")
    public String solar_azimuth_angle;

    /**
     * No format is enforced on the hour code; whatever text arrives is stored unchanged.
     */
    @SerializedName(alternate = "c", value = "solar_hour")
    public String solar_hour;

    @SerializedName(alternate = "d", value = "hour_angle")
    public String hour_angle;

    public String getHour_angle() {
        return hour_angle;
    }

    public void setHour_angle(String hour_angle) {
        this.hour_angle = hour_angle;
    }

    public String getSolar_azimuth_angle() {
        return solar_azimuth_angle;
    }

    public void setSolar_azimuth_angle(String solar_azimuth_angle) {
        this.solar_azimuth_angle = solar_azimuth_angle;
    }

    public String getSolar_elevation_angle() {
        return solar_elevation_angle;
    }

    public void setSolar_elevation_angle(String solar_elevation_angle) {
        this.solar_elevation_angle = solar_elevation_angle;
    }

    public String getSolar_hour() {
        return solar_hour;
    }

    public void setSolar_hour(String solar_hour) {
        this.solar_hour = solar_hour;
    }
}
