/*
 * Response that carries only the current conditions and extends Base. Its single NowBase is read
 * from "now" or "g", as in Weather and ScenicWeather.
 */
package interfaces.heweather.com.interfacesmodule.bean.weather.now;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.Base;

/**
 * Now class
 */

public class Now extends Base {

    /**
     * now : city now weather data
     */

    @SerializedName(alternate = "g", value = "now")
    public NowBase now;

    public NowBase getNow() {
        return now;
    }

    public void setNow(NowBase now) {
        this.now = now;
    }
}
