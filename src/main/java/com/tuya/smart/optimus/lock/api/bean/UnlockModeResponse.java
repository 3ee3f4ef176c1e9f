/*
 * Holds the outcome of creating, deleting or modifying a lock unlock method as plain public
 * fields. One constructor fills the user-and-id view (stage, admin flag, user id, unlock id,
 * times, status), and the other fills the method-and-type view (method, type, stage, status).
 */
package com.tuya.smart.optimus.lock.api.bean;

public class UnlockModeResponse {
    public final static String UNLOCK_METHOD_CREATE="unlock_method_create";
    public final static String UNLOCK_METHOD_DELETE="unlock_method_delete";
    public final static String UNLOCK_METHOD_MODIFY="unlock_method_modify";

    public String unlockMethod;

    public String unlockType;
    public int stage;
    public boolean admin;
    public boolean success;
    public int lockUserId;
    public int unlockId;
    public int times;

    public int status;
    public int failedStage;

    public String unlockModeId;


    /**
     * unlockMethod, unlockType and unlockModeId stay null and success stays false. failedStage is
     * left at 0 by both constructors.
     */
    public UnlockModeResponse(int stage,boolean admin,int lockUserId,int unlockId,int times,int status) {
        this.stage = stage;
        this.admin = admin;
        this.lockUserId = lockUserId;
        this.unlockId = unlockId;
        this.times = times;
        this.status = status;
    }

    /**
     * Ids, times and admin keep their defaults of 0 and false here.
     */
    public UnlockModeResponse(String unlockMethod, String unlockType, int stage, int status) {
        this.unlockMethod = unlockMethod;
        this.unlockType = unlockType;
        this.stage = stage;
        this.status = status;
    }

    @Override
    public String toString() {
        // unlockId is printed under the label lockId, so search logs for that name.
        return "UnlockModeResponse{" +
                "unlockMethod=" + unlockMethod +
                ", unlockType=" + unlockType +
                ", stage=" + stage +
                ", admin=" + admin +
                ", success=" + success +
                ", lockUserId=" + lockUserId +
                ", lockId=" + unlockId +
                ", times=" + times +
                ", status=" + status +
                ", failedStage=" + failedStage +
                ", unlockModeId=" + unlockModeId +
                '}';
    }
}
