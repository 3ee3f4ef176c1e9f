// Stand-in for the Tuya lock SDK's TempPassword: one temporary password of a Wi-Fi lock (times in ms).
package com.tuya.smart.optimus.lock.api.bean;

public class TempPassword {
    public int id;
    public String name;
    public String phone;
    public String countryCode;
    public long createTime;
    public long effectiveTime;
    public long invalidTime;
    public int sequenceNumber;
    public int status;
}
