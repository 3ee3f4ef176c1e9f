/*
 * Scenic-spot weather response that extends Base with the current conditions and a list of daily
 * forecasts for the spot. It reuses NowBase for current weather, but uses ScenicForecastBase
 * rather than ForecastBase for the days.
 */
package interfaces.heweather.com.interfacesmodule.bean.weather;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.Base;
import interfaces.heweather.com.interfacesmodule.bean.weather.forecast.ScenicForecastBase;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.NowBase;

import java.util.List;

/**
 * Scenic weather class.
 */

public class ScenicWeather extends Base {

    /**
     * now: the now weather data. see {@link NowBase}
     * daily_forecast: scenic spot daily forecast
     */

    @SerializedName(alternate = "g", value = "now")
    public NowBase now;

    /**
     * Uses the same "h" alternate as Weather and Forecast, so the same compact key fills a list of
     * a different element type here.
     */
    @SerializedName(alternate = "h", value = "daily_forecast")
    public List<ScenicForecastBase> daily_forecast;


    public NowBase getNow() {
        return now;
    }

    public void setNow(NowBase now) {
        this.now = now;
    }

    public List<ScenicForecastBase> getDaily_forecast() {
        return daily_forecast;
    }

    public void setDaily_forecast(List<ScenicForecastBase> daily_forecast) {
        this.daily_forecast = daily_forecast;
    }
}
