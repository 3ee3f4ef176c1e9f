/*
 * Gson target for current air quality, adding to Base one city-level object and a list of station
 * entries, read from air_now_city or d and from air_now_station or e.
 */
package interfaces.heweather.com.interfacesmodule.bean.air.now;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.Base;

import java.util.List;

public class AirNow extends Base {

    @SerializedName(value = "air_now_city", alternate = "d")
    public AirNowCity air_now_city;
    /**
     * Stations come as a list while the city is a single object, and either one can be null on its
     * own if its key is missing.
     */
    @SerializedName(value = "air_now_station", alternate = "e")
    public List<AirNowStation> air_now_station;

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
