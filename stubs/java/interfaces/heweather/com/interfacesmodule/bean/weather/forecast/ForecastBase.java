// Stand-in for the weather SDK's ForecastBase: one day of a forecast; nothing reads its fields, so it has none.
package interfaces.heweather.com.interfacesmodule.bean.weather.forecast;

/** One day of a forecast. */
public class ForecastBase {
}
