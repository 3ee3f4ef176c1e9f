// Stand-in for the Tuya UI specs' ContentTypeEnum: which light controls a dialog shows.
package com.tuya.smart.uispecs.component.dialog.bean;

public enum ContentTypeEnum {
    /** Colour: hue, saturation, brightness. */
    TYPE_LIGHT_COLOR,
    /** White with brightness and temperature. */
    TYPE_LIGHT_WHITE_BAT,
    /** White with brightness only. */
    TYPE_LIGHT_WHITE_B
}
