/*
 * Gson target for a grid forecast result. Unlike the air and alarm classes it extends nothing. It
 * declares its own basic, status and update fields next to the forecast list, and each field
 * accepts a long key or a one-letter alternate.
 */
package interfaces.heweather.com.interfacesmodule.bean.grid.forecast;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.basic.GridBasic;
import interfaces.heweather.com.interfacesmodule.bean.basic.Update;

import java.util.List;

public class GridForecast {

    @SerializedName(value = "basic", alternate = "a")
    public GridBasic basic;
    /**
     * Status stays a raw string here. Code.toEnum can turn it into a constant, and returns
     * UNKNOWN_CODE when the string is null or unmatched.
     */
    @SerializedName(value = "status", alternate = "c")
    public String status;
    @SerializedName(value = "update", alternate = "b")
    public Update update;
    @SerializedName(value = "grid_forecast", alternate = "e")
    public List<GridForecastBase> grid_forecast;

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

    public List<GridForecastBase> getGrid_forecast() {
        return grid_forecast;
    }

    public void setGrid_forecast(List<GridForecastBase> grid_forecast) {
        this.grid_forecast = grid_forecast;
    }


}
