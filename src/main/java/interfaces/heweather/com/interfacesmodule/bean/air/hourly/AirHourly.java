/*
 * Gson target for an hourly air-quality result, adding to Base a list read from air_hourly or the
 * alternate m; the list is null when the key is absent.
 */
package interfaces.heweather.com.interfacesmodule.bean.air.hourly;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.Base;

import java.util.List;

public class AirHourly extends Base {

    @SerializedName(value = "air_hourly", alternate = "m")
    public List<AirHourlyBase> air_hourly;

    public List<AirHourlyBase> getAir_hourly() {
        return air_hourly;
    }

    public void setAir_hourly(List<AirHourlyBase> air_hourly) {
        this.air_hourly = air_hourly;
    }


}
