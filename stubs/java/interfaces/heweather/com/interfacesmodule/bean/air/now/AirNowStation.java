// Stand-in for the weather SDK's AirNowStation: the air quality at one station; nothing reads its fields, so it has none.
package interfaces.heweather.com.interfacesmodule.bean.air.now;

/** The air quality at one station. */
public class AirNowStation {
}
