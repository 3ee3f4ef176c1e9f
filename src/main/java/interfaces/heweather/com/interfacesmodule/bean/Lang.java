package interfaces.heweather.com.interfacesmodule.bean;

/**
 * Language codes sent with requests. Some are not ISO 639 codes: traditional Chinese is "hk",
 * Japanese "jp", Korean "kr", Hindi "in".
 */
public enum Lang {
    //中文简体
    CHINESE_SIMPLIFIED("zh"),
    //繁体中文
    CHINESE_TRADITIONAL("hk"),
    //英语
    ENGLISH("en"),
    //德语
    GERMAN("de"),
    //西班牙语
    SPANISH("es"),
    //法语
    FRENCH("fr"),
    //意大利语
    ITALIAN("it"),
    //日语
    JAPANESE("jp"),
    //韩语
    KOREAN("kr"),
    //俄罗斯语
    RUSSIAN("ru"),
    //印地语
    HINDI("in"),
    //泰语
    THAI("th");
    public String code;

    Lang(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
