/*
 * Gson target for a warning result: Base plus a list of alarm entries read from the key alarm or
 * the alternate l, and null if both are absent.
 */
package interfaces.heweather.com.interfacesmodule.bean.alarm;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.Base;

import java.util.List;

public class Alarm extends Base {

    @SerializedName(value = "alarm", alternate = "l")
    public List<AlarmBase> alarm;

    public List<AlarmBase> getAlarm() {
        return alarm;
    }

    public void setAlarm(List<AlarmBase> alarm) {
        this.alarm = alarm;
    }
}
