/*
 * Immutable pair holding a data point's number and its code.
 */
package com.fenterex.home.iot.bean.tuya;

public class DataPoint {
    public final String no;
    public final String code;

    public DataPoint(String no, String code) {
        this.no = no;
        this.code = code;
    }
}
