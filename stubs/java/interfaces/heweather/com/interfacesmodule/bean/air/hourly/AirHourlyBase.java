// Stand-in for the weather SDK's AirHourlyBase: one hour of an air quality forecast; nothing reads its fields, so it has none.
package interfaces.heweather.com.interfacesmodule.bean.air.hourly;

/** One hour of an air quality forecast. */
public class AirHourlyBase {
}
