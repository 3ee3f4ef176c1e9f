// Stand-in for the weather SDK's GridHourlyBase: one hour of a grid forecast; nothing reads its fields, so it has none.
package interfaces.heweather.com.interfacesmodule.bean.grid.hourly;

/** One hour of a grid forecast. */
public class GridHourlyBase {
}
