// Stand-in for the weather SDK's LifestyleBase: one lifestyle index; nothing reads its fields, so it has none.
package interfaces.heweather.com.interfacesmodule.bean.weather.lifestyle;

/** One lifestyle index. */
public class LifestyleBase {
}
