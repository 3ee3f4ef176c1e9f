/*
 * Wraps the single precipitation-type string that GridMinute carries under pcpn_type. Gson reads
 * it from key "pcpn_type" or "a".
 */
package interfaces.heweather.com.interfacesmodule.bean.grid.rainminute;

import com.google.gson.annotations.SerializedName;

/**
 * Rainfall type class.
 */

public class GridMinutePcpnType {

    /**
     * pcpn_type: rainfall type
     */

    @SerializedName(alternate = "a", value = "pcpn_type")
    public String pcpn_type;

    public String getPcpn_type() {
        return pcpn_type;
    }

    public void setPcpn_type(String pcpn_type) {
        this.pcpn_type = pcpn_type;
    }
}
