// Stand-in for the weather SDK's HeWeather: no weather service here; answers from the JSON file named by weather.file (default stubs/weather.json).
package interfaces.heweather.com.interfacesmodule.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.Now;

import java.io.FileReader;
import java.io.Reader;

/**
 * Weather queries. The file holds a JSON array of answers like Now, each with basic.lon and
 * basic.lat; a query gets the nearest answer within one degree, else the error "no data for this
 * location". Listeners are called on the main thread.
 */
public class HeWeather {
    /** location is "longitude,latitude". */
    public static void getWeatherNow(Context context, String location, OnResultWeatherNowBeanListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Now found = null;
        try (Reader in = new FileReader(System.getProperty("weather.file", "stubs/weather.json"))) {
            String[] at = location.split(",");
            double lon = Double.parseDouble(at[0].trim()), lat = Double.parseDouble(at[1].trim()), best = 1;
            for (Now now : new Gson().fromJson(in, Now[].class)) {
                double d = Math.hypot(Double.parseDouble(now.basic.lon) - lon, Double.parseDouble(now.basic.lat) - lat);
                if (d <= best) {
                    best = d;
                    found = now;
                }
            }
        } catch (Exception e) {
            main.post(() -> listener.onError(e));
            return;
        }
        Now now = found;
        main.post(() -> {
            if (now == null) {
                listener.onError(new Exception(Code.NO_DATA.getCode()));
            } else {
                listener.onSuccess(now);
            }
        });
    }

    /** Told the weather now, or the error. */
    public interface OnResultWeatherNowBeanListener {
        void onError(Throwable e);

        void onSuccess(Now now);
    }
}
