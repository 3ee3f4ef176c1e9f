// Stand-in for the Tuya SDK's PlaceFacadeBean: one city for weather conditions.
package com.tuya.smart.home.sdk.bean.scene;

public class PlaceFacadeBean {
    public long cityId;
    public String city;
    public String province;
}
