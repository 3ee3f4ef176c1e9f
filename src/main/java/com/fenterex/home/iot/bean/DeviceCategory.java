/*
 * Groups device types under a category title, given as a string resource id and passed in through
 * the constructor.
 */
package com.fenterex.home.iot.bean;

import androidx.annotation.StringRes;

public class DeviceCategory {
    @StringRes
    public int categoryName;

    public DeviceType[] deviceTypes;

    public DeviceCategory(@StringRes int categoryName, DeviceType[] deviceTypes) {
        this.categoryName = categoryName;
        this.deviceTypes = deviceTypes;
    }
}
