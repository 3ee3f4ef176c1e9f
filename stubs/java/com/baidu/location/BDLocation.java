// Stand-in for Baidu location's BDLocation: one position fix; a failed fix has zero coordinates and no address.
package com.baidu.location;

/** One fix: coordinates and, when asked for, the address. */
public class BDLocation {
    public double latitude;
    public double longitude;
    public String province;
    public String city;
    public String district;
    public String adCode;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }
}
