// Stand-in for the Tuya lock SDK's AddUserResultBean: the id of a lock user the cloud has added.
package com.tuya.smart.sdk.optimus.lock.bean;

public class AddUserResultBean {
    public String userId;

    public String getUserId() {
        return userId;
    }
}
