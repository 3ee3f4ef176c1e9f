// Stand-in for the Tuya map kit's TuyaLatLonAddress: a place and its address lines.
package com.tuya.smart.map.bean;

public class TuyaLatLonAddress {
    public double latitude;
    public double longitude;
    public String address;
    public String subAddress;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSubAddress(String subAddress) {
        this.subAddress = subAddress;
    }
}
