// Stand-in for the weather SDK's HistoricalHourly: one past hour of weather; nothing reads its fields, so it has none.
package interfaces.heweather.com.interfacesmodule.bean.historical;

/** One past hour of weather. */
public class HistoricalHourly {
}
