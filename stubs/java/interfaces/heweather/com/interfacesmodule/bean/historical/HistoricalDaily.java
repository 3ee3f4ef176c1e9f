// Stand-in for the weather SDK's HistoricalDaily: one past day of weather; nothing reads its fields, so it has none.
package interfaces.heweather.com.interfacesmodule.bean.historical;

/** One past day of weather. */
public class HistoricalDaily {
}
