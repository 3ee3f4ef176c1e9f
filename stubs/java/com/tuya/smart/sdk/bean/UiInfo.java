// Stand-in for the Tuya SDK's UiInfo: a product's panel UI ("id_version") and the RN version it is built for.
package com.tuya.smart.sdk.bean;

public class UiInfo {
    public String ui;
    public String appRnVersion;

    public String getUi() {
        return ui;
    }

    public String getAppRnVersion() {
        return appRnVersion;
    }
}
