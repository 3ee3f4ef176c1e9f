// Stand-in for the weather SDK's GridNowBase: the grid weather now; nothing reads its fields, so it has none.
package interfaces.heweather.com.interfacesmodule.bean.grid.now;

/** The grid weather now. */
public class GridNowBase {
}
