// Stand-in for the weather SDK's Update: the update time of a weather answer; nothing reads its fields, so it has none.
package interfaces.heweather.com.interfacesmodule.bean.basic;

/** The update time of a weather answer. */
public class Update {
}
