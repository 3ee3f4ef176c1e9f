// Stand-in for the weather SDK's HeConfig: keeps the account; the weather stand-in needs no server node.
package interfaces.heweather.com.interfacesmodule.view;

/** Weather account settings. */
public class HeConfig {
    public static String userId;
    public static String key;

    public static void init(String userId, String key) {
        HeConfig.userId = userId;
        HeConfig.key = key;
    }

    /** There is no weather server here, so no node to choose. */
    public static void switchToFreeServerNode() {
    }
}
