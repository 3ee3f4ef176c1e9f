/*
 * Response that carries only the lifestyle indices and extends Base. Its list is read from
 * "lifestyle" or "j", the same keys Weather uses.
 */
package interfaces.heweather.com.interfacesmodule.bean.weather.lifestyle;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.Base;

import java.util.List;

public class Lifestyle extends Base {

    /**
     * lifestyle : Lifestyle index list.
     * See {@link LifestyleBase}
     */

    @SerializedName(alternate = "j", value = "lifestyle")
    public List<LifestyleBase> lifestyle;

    /**
     * Returns the stored list itself, which is null when neither key was sent.
     */
    public List<LifestyleBase> getLifestyle() {
        return lifestyle;
    }

    public void setLifestyle(List<LifestyleBase> lifestyle) {
        this.lifestyle = lifestyle;
    }
}
