// Stand-in for the weather SDK's Basic: the place a weather answer is for.
package interfaces.heweather.com.interfacesmodule.bean.basic;

/** The place: its city and coordinates. */
public class Basic {
    public String parent_city;
    public String lat;
    public String lon;

    public String getParent_city() {
        return parent_city;
    }
}
