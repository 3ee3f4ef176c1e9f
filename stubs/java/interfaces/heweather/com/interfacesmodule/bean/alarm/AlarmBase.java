// Stand-in for the weather SDK's AlarmBase: one weather alarm; nothing reads its fields, so it has none.
package interfaces.heweather.com.interfacesmodule.bean.alarm;

/** One weather alarm. */
public class AlarmBase {
}
