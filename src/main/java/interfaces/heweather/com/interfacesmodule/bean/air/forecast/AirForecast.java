/*
 * Gson target for a forecast-only air-quality result. It is Base plus one list read from the key
 * air_forecast or its alternate f, and the list stays null when neither key is present.
 */
package interfaces.heweather.com.interfacesmodule.bean.air.forecast;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.Base;

import java.util.List;

public class AirForecast extends Base {


    @SerializedName(value = "air_forecast", alternate = "f")
    public List<AirForecastBase> air_forecast;

    public List<AirForecastBase> getAir_forecast() {
        return air_forecast;
    }

    public void setAir_forecast(List<AirForecastBase> air_forecast) {
        this.air_forecast = air_forecast;
    }
}
