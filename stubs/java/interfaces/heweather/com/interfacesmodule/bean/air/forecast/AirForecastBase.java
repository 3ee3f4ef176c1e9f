// Stand-in for the weather SDK's AirForecastBase: one day of an air quality forecast; nothing reads its fields, so it has none.
package interfaces.heweather.com.interfacesmodule.bean.air.forecast;

/** One day of an air quality forecast. */
public class AirForecastBase {
}
