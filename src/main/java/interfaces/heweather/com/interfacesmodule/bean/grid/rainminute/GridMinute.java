/*
 * Holds one deserialized grid minute-precipitation response: the location, the update time, a
 * status string, a forecast object, a list of five-minute precipitation entries and a
 * precipitation type. Gson fills the public fields by reflection and accepts either the full key
 * or the one-letter alternate for each field. The getters and setters only read and replace those
 * same fields.
 */
package interfaces.heweather.com.interfacesmodule.bean.grid.rainminute;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.basic.GridBasic;
import interfaces.heweather.com.interfacesmodule.bean.basic.Update;

import java.util.List;

/**
 * Minutes of rainfall class for grid forecast.
 */
public class GridMinute {

    /**
     * basic : basic grid location/city information
     * update : grid weather update time
     * status : status code
     * grid_minute_forecast: grid weather minute forecast
     * pcpn_5m: Minutes of rainfall.
     * pcpn_type: type of rainfall. see {@link GridMinutePcpnType}
     */

    @SerializedName(alternate = "a", value = "basic")
    public GridBasic basic;

    @SerializedName(alternate = "b", value = "update")
    public Update update;

    /**
     * Kept as raw text; nothing in this class checks or interprets the status code.
     */
    @SerializedName(alternate = "c", value = "status")
    public String status;

    @SerializedName(alternate = "d", value = "grid_minute_forecast")
    public GridMinuteForecast grid_minute_forecast;

    /**
     * Each element is one pcpn_5m entry. The getter returns this same list, not a copy, so changes
     * made through it are seen by every holder of this object.
     */
    @SerializedName(alternate = "e", value = "pcpn_5m")
    public List<GridMinutePcpn5m> pcpn_5m;

    /**
     * Accepts JSON key "pcpn_type" or "f"; Gson writes "pcpn_type" when it serializes.
     */
    @SerializedName(alternate = "f", value = "pcpn_type")
    public GridMinutePcpnType pcpn_type;


    public GridBasic getBasic() {
        return basic;
    }

    public void setBasic(GridBasic basic) {
        this.basic = basic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Update getUpdate() {
        return update;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }

    public GridMinuteForecast getGrid_minute_forecast() {
        return grid_minute_forecast;
    }

    public void setGrid_minute_forecast(GridMinuteForecast grid_minute_forecast) {
        this.grid_minute_forecast = grid_minute_forecast;
    }

    public List<GridMinutePcpn5m> getPcpn_5m() {
        return pcpn_5m;
    }

    public void setPcpn_5m(List<GridMinutePcpn5m> pcpn_5m) {
        this.pcpn_5m = pcpn_5m;
    }

    public GridMinutePcpnType getPcpn_type() {
        return pcpn_type;
    }

    public void setPcpn_type(GridMinutePcpnType pcpn_type) {
        this.pcpn_type = pcpn_type;
    }
}
