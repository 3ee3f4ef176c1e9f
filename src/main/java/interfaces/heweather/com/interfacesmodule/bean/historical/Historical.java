/*
 * Holds a deserialized historical-weather response: city basics, a status string, one daily
 * summary object and a list of hourly records. Every field is public and filled by Gson, and the
 * accessors only read or replace the field.
 */
package interfaces.heweather.com.interfacesmodule.bean.historical;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.basic.Basic;

import java.util.List;

/**
 * History class.
 */

public class Historical {

    /**
     * status : status code
     * basic : basic city information
     * daily_weather: Historical day data
     * hourly_weather : Historical hourly data
     */

    @SerializedName(alternate = "a", value = "basic")
    public Basic basic;

    /**
     * The alternate letters do not follow field order: "c" maps to status and "b" to
     * daily_weather, so a compact payload must use exactly those letters.
     */
    @SerializedName(alternate = "c", value = "status")
    public String status;

    @SerializedName(alternate = "b", value = "daily_weather")
    public HistoricalDaily daily_weather;

    /**
     * Left null, not empty, when neither "hourly_weather" nor "d" appears in the JSON.
     */
    @SerializedName(alternate = "d", value = "hourly_weather")
    public List<HistoricalHourly> hourly_weather;

    public Basic getBasic() {
        return basic;
    }

    public void setBasic(Basic basic) {
        this.basic = basic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public HistoricalDaily getDaily_weather() {
        return daily_weather;
    }

    public void setDaily_weather(HistoricalDaily daily_weather) {
        this.daily_weather = daily_weather;
    }

    public List<HistoricalHourly> getHourly_weather() {
        return hourly_weather;
    }

    public void setHourly_weather(List<HistoricalHourly> hourly_weather) {
        this.hourly_weather = hourly_weather;
    }
}
