// Stand-in for the weather SDK's HourlyBase: one hour of a forecast; nothing reads its fields, so it has none.
package interfaces.heweather.com.interfacesmodule.bean.weather.hourly;

/** One hour of a forecast. */
public class HourlyBase {
}
