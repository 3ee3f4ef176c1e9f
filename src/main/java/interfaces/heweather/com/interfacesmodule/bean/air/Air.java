/*
 * Holds a combined air-quality result that Gson builds from JSON, with forecast, hourly, city-now
 * and station-now parts alongside whatever Base supplies. Each field accepts either its long key
 * or its one-letter alternate when read, and Gson writes the long key on output. Any part missing
 * from the input stays null, so callers must check each getter's result.
 */
package interfaces.heweather.com.interfacesmodule.bean.air;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.Base;
import interfaces.heweather.com.interfacesmodule.bean.air.forecast.AirForecastBase;
import interfaces.heweather.com.interfacesmodule.bean.air.hourly.AirHourlyBase;
import interfaces.heweather.com.interfacesmodule.bean.air.now.AirNowCity;
import interfaces.heweather.com.interfacesmodule.bean.air.now.AirNowStation;

import java.util.List;

public class Air extends Base {

    /**
     * These fields use the same keys and alternates as AirForecast, AirHourly and AirNow, so one
     * payload shape maps onto this class or onto those narrower ones.
     */
    @SerializedName(value = "air_forecast", alternate = "f")
    public List<AirForecastBase> air_forecast;
    @SerializedName(value = "air_hourly", alternate = "m")
    public List<AirHourlyBase> air_hourly;
    @SerializedName(value = "air_now_city", alternate = "d")
    public AirNowCity air_now_city;
    @SerializedName(value = "air_now_station", alternate = "e")
    public List<AirNowStation> air_now_station;

    public List<AirForecastBase> getAir_forecast() {
        return air_forecast;
    }

    public void setAir_forecast(List<AirForecastBase> air_forecast) {
        this.air_forecast = air_forecast;
    }

    public List<AirHourlyBase> getAir_hourly() {
        return air_hourly;
    }

    public void setAir_hourly(List<AirHourlyBase> air_hourly) {
        this.air_hourly = air_hourly;
    }

    public AirNowCity getAir_now_city() {
        return air_now_city;
    }

    public void setAir_now_city(AirNowCity air_now_city) {
        this.air_now_city = air_now_city;
    }

    public List<AirNowStation> getAir_now_station() {
        return air_now_station;
    }

    public void setAir_now_station(List<AirNowStation> air_now_station) {
        this.air_now_station = air_now_station;
    }
}
