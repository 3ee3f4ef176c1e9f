// Stand-in for the weather SDK's GridBasic: the place of a grid weather answer; nothing reads its fields, so it has none.
package interfaces.heweather.com.interfacesmodule.bean.basic;

/** The place of a grid weather answer. */
public class GridBasic {
}
