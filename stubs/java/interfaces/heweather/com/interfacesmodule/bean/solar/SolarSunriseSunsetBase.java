// Stand-in for the weather SDK's SolarSunriseSunsetBase: one day's sunrise and sunset; nothing reads its fields, so it has none.
package interfaces.heweather.com.interfacesmodule.bean.solar;

/** One day's sunrise and sunset. */
public class SolarSunriseSunsetBase {
}
