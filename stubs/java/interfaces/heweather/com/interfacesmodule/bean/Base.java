// Stand-in for the weather SDK's Base: what every weather answer holds (the place, update time and status).
package interfaces.heweather.com.interfacesmodule.bean;

import interfaces.heweather.com.interfacesmodule.bean.basic.Basic;
import interfaces.heweather.com.interfacesmodule.bean.basic.Update;

/** Common part of a weather answer. */
public class Base {
    public Basic basic;
    public Update update;
    public String status;

    public Basic getBasic() {
        return basic;
    }
}
