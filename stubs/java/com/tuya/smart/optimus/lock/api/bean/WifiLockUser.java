// Stand-in for the Tuya SDK's WifiLockUser: one user of a Wi-Fi lock (userType 1: home member, 2: other).
package com.tuya.smart.optimus.lock.api.bean;

import java.util.List;

public class WifiLockUser {
    public String devId;
    /** The home (or owner) the user belongs to. */
    public String ownerId;
    public String userId;
    public String userName;
    public String avatarUrl;
    public String contact;
    public int userType;
    public List<UnlockRelation> unlockRelations;
}
