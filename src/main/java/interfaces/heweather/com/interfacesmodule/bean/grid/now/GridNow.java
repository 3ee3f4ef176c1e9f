/*
 * Gson target for a current grid result. It holds basic, status and update plus one grid_now
 * object rather than a list, so it carries a single current reading.
 */
package interfaces.heweather.com.interfacesmodule.bean.grid.now;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.basic.GridBasic;
import interfaces.heweather.com.interfacesmodule.bean.basic.Update;

public class GridNow {

    @SerializedName(value = "basic", alternate = "a")
    public GridBasic basic;
    @SerializedName(value = "status", alternate = "c")
    public String status;
    @SerializedName(value = "update", alternate = "b")
    public Update update;
    /**
     * Read from grid_now or the alternate d. If both keys appear in the JSON, Gson keeps whichever
     * one comes last.
     */
    @SerializedName(value = "grid_now", alternate = "d")
    public GridNowBase grid_now;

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

    public GridNowBase getGrid_now() {
        return grid_now;
    }

    public void setGrid_now(GridNowBase grid_now) {
        this.grid_now = grid_now;
    }


}
