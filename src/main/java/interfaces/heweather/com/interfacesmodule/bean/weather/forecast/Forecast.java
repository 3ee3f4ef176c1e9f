/*
 * Response that carries only the daily forecast and extends Base. Its list uses the same
 * "daily_forecast"/"h" keys and the same ForecastBase type as the matching field in Weather.
 */
package interfaces.heweather.com.interfacesmodule.bean.weather.forecast;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.Base;

import java.util.List;

/***
 * Daily forecast class.
 */

public class Forecast extends Base {

    /**
     * daily_forecast: daily forecast data
     */

    @SerializedName(alternate = "h", value = "daily_forecast")
    public List<ForecastBase> daily_forecast;

    /**
     * Returns null when neither "daily_forecast" nor "h" was present in the JSON.
     */
    public List<ForecastBase> getDaily_forecast() {
        return daily_forecast;
    }

    public void setDaily_forecast(List<ForecastBase> daily_forecast) {
        this.daily_forecast = daily_forecast;
    }
}
