// Stand-in for the weather SDK's NowBase: the weather now (condition and humidity).
package interfaces.heweather.com.interfacesmodule.bean.weather.now;

/** The weather now. */
public class NowBase {
    public String cond_code;
    public String cond_txt;
    public String hum;

    public String getCond_code() {
        return cond_code;
    }

    public String getCond_txt() {
        return cond_txt;
    }

    public String getHum() {
        return hum;
    }
}
