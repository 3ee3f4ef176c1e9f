// Stand-in for the Tuya SDK's PlaceFacadeBean: one city for weather conditions (the stand-in cloud lists none).
package com.tuya.smart.home.sdk.bean.scene;

public class PlaceFacadeBean {
}
