// Stand-in for the weather SDK's LifestyleForecastBase: one lifestyle index forecast; nothing reads its fields, so it has none.
package interfaces.heweather.com.interfacesmodule.bean.weather.lifestyle;

/** One lifestyle index forecast. */
public class LifestyleForecastBase {
}
