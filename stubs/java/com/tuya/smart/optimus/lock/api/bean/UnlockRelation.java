// Stand-in for the Tuya SDK's UnlockRelation: one unlock method of a lock user: its type code and its number on the lock.
package com.tuya.smart.optimus.lock.api.bean;

public class UnlockRelation {
    public String unlockType;
    public int passwordNumber;
}
