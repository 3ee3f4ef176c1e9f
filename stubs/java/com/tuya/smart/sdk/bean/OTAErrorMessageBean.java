// Stand-in for the Tuya SDK's OTAErrorMessageBean: text of a failed upgrade.
package com.tuya.smart.sdk.bean;

public class OTAErrorMessageBean {
    public String text;
}
