/*
 * Maps the short status strings of a weather service response to constants, and pairs each raw
 * code with a Chinese message for display. toEnum is the way in. It scans the constants in
 * declaration order, compares without regard to case, and returns UNKNOWN_CODE for null or
 * unmatched input, so callers never get null.
 */
package interfaces.heweather.com.interfacesmodule.bean;

public enum Code {
    OK("ok", "成功"),
    ANR("anr", "服务器内部错误"),
    DEAD("dead", "服务器内部错误"),
    VIP_OVER("vip over", "用户服务已过期"),
    INVALID_KEY("invalid key", "无效的KEY"),
    INVALID_KEY_TYPE("invalid key type", "你输入的key不适用于当前获取数据的方式，即SDK的KEY不能用于Web API或通过接口直接访问"),
    UNKNOWN_LOCATION("unknown location", "未知的城市"),
    UNKNOWN_CITY("unknown city", "未知的城市"),
    NO_MORE_REQUESTS("no more requests", "用户的访问量已耗尽"),
    PERMISSION_DENIED("permission denied", "无访问权限"),
    INVALID_PARAM_INVALID("invalid param", "请求参数错误或缺失"),
    TOO_FAST("too fast", "访问频率太快"),
    NO_DATA("no data for this location", "该城市/地区没有你所请求的数据"),
    SDK_UNKNOWN_ERROR("sdk unknown error", "SDK 未知错误"),
    INTERNET_EXCEPTION("internet error", "网络异常, 数据获取失败, 请检查域名或网络状况"),
    SIGN_ERROR("sign error", "签名错误"),
    EXCEEDS_LIMIT("exceeds limit", "超出授权上限"),
    UNKNOWN_CODE("unknown code", "未知的错误代码"),
    INTERNET("internet error", "网络异常"),
    BAD_BIND("bad bind", "错误的绑定，绑定的package name、bundle id或IP地址不一致"),
    NO_BALANCE("no balance", "账户余额不足"),
    EXPIRE("expired", "授权已过期");

    public String code;
    public String txt;

    Code(String code, String txt) {
        this.code = code;
        this.txt = txt;
    }

    public String getCode() {
        return code;
    }

    public String getTxt() {
        return txt;
    }

    /**
     * INTERNET_EXCEPTION and INTERNET both use the code "internet error", so looking up that
     * string always returns INTERNET_EXCEPTION, the one declared first. Case does not matter here:
     * for example, "OK" matches OK.
     */
    public static Code toEnum(String code) {
        if (code != null) {
            for (Code o : values()) {
                if (code.equalsIgnoreCase(o.getCode())) {
                    return o;
                }
            }
        }
        return UNKNOWN_CODE;
    }
}
