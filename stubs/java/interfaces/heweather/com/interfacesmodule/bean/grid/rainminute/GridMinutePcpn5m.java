// Stand-in for the weather SDK's GridMinutePcpn5m: five minutes of precipitation; nothing reads its fields, so it has none.
package interfaces.heweather.com.interfacesmodule.bean.grid.rainminute;

/** Five minutes of precipitation. */
public class GridMinutePcpn5m {
}
