/*
 * Holds the three string names used for data point value types: bool, value and enum.
 */
package org.me.tuya_lib;

public class TuyaDpType {

    public static final String TYPE_BOOL = "bool";

    public static final String TYPE_VALUE = "value";

    public static final String TYPE_ENUM = "enum";

}
