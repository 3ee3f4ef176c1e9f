// Stand-in for the weather SDK's AirNowCity: a city's air quality now.
package interfaces.heweather.com.interfacesmodule.bean.air.now;

/** A city's air quality now. */
public class AirNowCity {
    public String pm25;

    public String getPm25() {
        return pm25;
    }
}
