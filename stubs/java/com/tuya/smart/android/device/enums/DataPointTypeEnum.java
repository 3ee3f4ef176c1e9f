// Stand-in for the Tuya SDK's DataPointTypeEnum: the period that data point statistics cover.
package com.tuya.smart.android.device.enums;

public enum DataPointTypeEnum {
    DAY, WEEK, MONTH
}
