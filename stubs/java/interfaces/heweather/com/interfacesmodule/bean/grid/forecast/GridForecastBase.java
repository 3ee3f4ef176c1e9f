// Stand-in for the weather SDK's GridForecastBase: one day of a grid forecast; nothing reads its fields, so it has none.
package interfaces.heweather.com.interfacesmodule.bean.grid.forecast;

/** One day of a grid forecast. */
public class GridForecastBase {
}
