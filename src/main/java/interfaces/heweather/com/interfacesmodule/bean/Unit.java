/*
 * Choice of measurement system, where each constant holds the one-letter code that getCode
 * returns.
 */
package interfaces.heweather.com.interfacesmodule.bean;

public enum Unit {
    //英制单位
    IMPERIAL("i"),
    //公制单位
    METRIC("m");
    public String code;

    Unit(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
