/*
 * Response that carries only the hourly forecast and extends Base. Its list is read from "hourly"
 * or "i", the same keys Weather uses for its hourly field.
 */
package interfaces.heweather.com.interfacesmodule.bean.weather.hourly;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.Base;

import java.util.List;

/***
 * Hourly weather forecast class
 */

public class Hourly extends Base {

    /***
     * hourly: the hourly weather forecast. see{@link HourlyBase}
     */
    @SerializedName(alternate = "i", value = "hourly")
    public List<HourlyBase> hourly;

    /**
     * Returns the stored list itself, which is null when neither key was sent.
     */
    public List<HourlyBase> getHourly() {
        return hourly;
    }

    public void setHourly(List<HourlyBase> hourly) {
        this.hourly = hourly;
    }
}
