/*
 * Combined weather response that extends Base with current conditions, daily and hourly forecasts,
 * lifestyle indices and lifestyle forecasts. Its one-letter alternates "g" to "j" match those used
 * by Now, Forecast, Hourly and Lifestyle for the same keys. Because of that, one compact payload
 * layout serves both this class and those single-section classes. Each list is left null when both
 * of its keys are absent.
 */
package interfaces.heweather.com.interfacesmodule.bean.weather;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.Base;
import interfaces.heweather.com.interfacesmodule.bean.weather.forecast.ForecastBase;
import interfaces.heweather.com.interfacesmodule.bean.weather.hourly.HourlyBase;
import interfaces.heweather.com.interfacesmodule.bean.weather.lifestyle.LifestyleBase;
import interfaces.heweather.com.interfacesmodule.bean.weather.lifestyle.LifestyleForecastBase;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.NowBase;

import java.util.List;

/***
 * Weather forecast class.
 */

public class Weather extends Base {

    /**
     * now: the now weather data. see {@link NowBase}
     * daily_forecast: daily_forecast weather data.see {@link ForecastBase}
     * hourly: the hourly weather forecast data. see {@link HourlyBase}
     * lifestyle: the lifestyle suggestion data. see {@link LifestyleBase}
     * lifestyle_forecast :Meteorological conditions forecast
     */

    @SerializedName(alternate = "g", value = "now")
    public NowBase now;

    /**
     * Each entry is a ForecastBase; the list is stored and returned by reference, not copied.
     */
    @SerializedName(alternate = "h", value = "daily_forecast")
    public List<ForecastBase> daily_forecast;

    @SerializedName(alternate = "i", value = "hourly")
    public List<HourlyBase> hourly;

    @SerializedName(alternate = "j", value = "lifestyle")
    public List<LifestyleBase> lifestyle;

    /**
     * Uses "k", the only section here without a matching single-section class among Now, Forecast,
     * Hourly and Lifestyle.
     */
    @SerializedName(alternate = "k", value = "lifestyle_forecast")
    public List<LifestyleForecastBase> lifestyle_forecast;

    /**
     * The accessors work on the public fields directly. Gson sets those fields by reflection, not
     * through these setters.
     */
    public List<LifestyleForecastBase> getLifestyle_forecast() {
        return lifestyle_forecast;
    }

    public void setLifestyle_forecast(List<LifestyleForecastBase> lifestyle_forecast) {
        this.lifestyle_forecast = lifestyle_forecast;
    }

    public NowBase getNow() {
        return now;
    }

    public void setNow(NowBase now) {
        this.now = now;
    }

    public List<ForecastBase> getDaily_forecast() {
        return daily_forecast;
    }

    public void setDaily_forecast(List<ForecastBase> daily_forecast) {
        this.daily_forecast = daily_forecast;
    }

    public List<LifestyleBase> getLifestyle() {
        return lifestyle;
    }

    public void setLifestyle(List<LifestyleBase> lifestyle) {
        this.lifestyle = lifestyle;
    }

    public List<HourlyBase> getHourly() {
        return hourly;
    }

    public void setHourly(List<HourlyBase> hourly) {
        this.hourly = hourly;
    }
}
