// Stand-in for the weather SDK's ScenicForecastBase: one day of a scenic area forecast; nothing reads its fields, so it has none.
package interfaces.heweather.com.interfacesmodule.bean.weather.forecast;

/** One day of a scenic area forecast. */
public class ScenicForecastBase {
}
