/*
 * Adds a list of sunrise/sunset entries to the fields it inherits from Base. Gson fills that list
 * from "sunrise_sunset" or "n".
 */
package interfaces.heweather.com.interfacesmodule.bean.solar;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.Base;

import java.util.List;

/***
 * Sunrise and sunset information class.
 */

public class SolarSunriseSunset extends Base {

    /***
     * sunrise_sunset: sunrise and sunset information. see {@link SolarSunriseSunsetBase}
     */
    @SerializedName(alternate = "n", value = "sunrise_sunset")
    public List<SolarSunriseSunsetBase> sunrise_sunset;


    /**
     * Returns the stored list itself, which is null when the response lacked both keys.
     */
    public List<SolarSunriseSunsetBase> getSunrise_sunset() {
        return sunrise_sunset;
    }

    public void setSunrise_sunset(List<SolarSunriseSunsetBase> sunrise_sunset) {
        this.sunrise_sunset = sunrise_sunset;
    }
}
