/*
 * Gson target for an hourly grid result, which holds the hourly list together with its own basic,
 * status and update fields instead of inheriting them. The keys a, b and c are shared with
 * GridForecast and GridNow, so those three parts decode the same way in each class.
 */
package interfaces.heweather.com.interfacesmodule.bean.grid.hourly;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.basic.GridBasic;
import interfaces.heweather.com.interfacesmodule.bean.basic.Update;

import java.util.List;

public class GridHourly {

    /**
     * This list is null if neither grid_hourly nor f appears, and an empty JSON array gives an
     * empty list.
     */
    @SerializedName(value = "grid_hourly", alternate = "f")
    public List<GridHourlyBase> grid_hourly;
    @SerializedName(value = "basic", alternate = "a")
    public GridBasic basic;
    @SerializedName(value = "status", alternate = "c")
    public String status;
    @SerializedName(value = "update", alternate = "b")
    public Update update;

    public List<GridHourlyBase> getGrid_hourly() {
        return grid_hourly;
    }

    public void setGrid_hourly(List<GridHourlyBase> grid_hourly) {
        this.grid_hourly = grid_hourly;
    }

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


}
