/*
 * Enumerates the supported device models and pairs each one with an icon drawable and a name
 * string resource. The constants fall into door, alarm and aroma groups. DeviceCategory bundles
 * arrays of them under a category title.
 */
package com.fenterex.home.iot.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.fenterex.home.iot.R;

/**
 * Declaration order sets ordinal() and the order of values(), so inserting a constant shifts both.
 */
public enum DeviceType {
    TYPE_DOOR_A1(R.mipmap.ic_door_a1, R.string.ad_device_type_door_a1),
    TYPE_DOOR_A2(R.mipmap.ic_door_a2, R.string.ad_device_type_door_a2),
    TYPE_DOOR_A3(R.mipmap.ic_door_a3, R.string.ad_device_type_door_a3),
    TYPE_DOOR_B1(R.mipmap.ic_door_b1, R.string.ad_device_type_door_b1),

    TYPE_ALARM_T0(R.mipmap.ic_alarm_t0, R.string.ad_device_type_alarm_t0),
    TYPE_ALARM_T11(R.mipmap.ic_alarm_t11, R.string.ad_device_type_alarm_t11),
    TYPE_ALARM_T30(R.mipmap.ic_alarm_t30, R.string.ad_device_type_alarm_t30),

    TYPE_AROMA_SJA_11A(R.mipmap.ic_aroma_sja_11a, R.string.ad_aroma_sja_11a),
    TYPE_AROMA_SJA_11B(R.mipmap.ic_aroma_sja_11b, R.string.ad_aroma_sja_11b),
    TYPE_AROMA_SJA_11C(R.mipmap.ic_aroma_sja_11c, R.string.ad_aroma_sja_11c),
    TYPE_AROMA_SJA_12A(R.mipmap.ic_aroma_sja_12a, R.string.ad_aroma_sja_12a),
    TYPE_AROMA_SJA_12B(R.mipmap.ic_aroma_sja_12b, R.string.ad_aroma_sja_12b),
    TYPE_AROMA_SJA_12C(R.mipmap.ic_aroma_sja_12c, R.string.ad_aroma_sja_12c),

    ;

    /**
     * These fields are public and not final, so any code can change a constant's icon or name for
     * the whole process.
     */
    @DrawableRes
    public int icon;
    @StringRes
    public int name;

    DeviceType(@DrawableRes int icon, @StringRes int name) {
        this.icon = icon;
        this.name = name;
    }
}
