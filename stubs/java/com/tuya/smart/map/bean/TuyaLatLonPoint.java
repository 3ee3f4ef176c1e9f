// Stand-in for the Tuya map kit's TuyaLatLonPoint: a latitude and longitude.
package com.tuya.smart.map.bean;

public class TuyaLatLonPoint {
    public double latitude;
    public double longitude;
}
