// Stand-in for the weather SDK's GridMinuteForecast: a minute precipitation summary; nothing reads its fields, so it has none.
package interfaces.heweather.com.interfacesmodule.bean.grid.rainminute;

/** A minute precipitation summary. */
public class GridMinuteForecast {
}
