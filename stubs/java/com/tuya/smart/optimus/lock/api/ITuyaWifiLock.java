// Stand-in for the Tuya SDK's ITuyaWifiLock: users, records, passwords and remote unlocking of one Wi-Fi lock.
package com.tuya.smart.optimus.lock.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.lock.api.bean.Record;
import com.tuya.smart.optimus.lock.api.bean.TempPassword;
import com.tuya.smart.optimus.lock.api.bean.UnlockRelation;
import com.tuya.smart.optimus.lock.api.bean.WifiLockUser;
import com.tuya.smart.optimus.lock.api.callback.RemoteUnlockListener;
import java.io.File;
import java.util.List;

public interface ITuyaWifiLock {
    void getLockUsers(ITuyaResultCallback<List<WifiLockUser>> callback);

    void addLockUser(String userName, File avatarFile, List<UnlockRelation> unlockRelations, ITuyaResultCallback<String> callback);

    void updateLockUser(String userId, String userName, File avatarFile, List<UnlockRelation> unlockRelations, ITuyaResultCallback<Boolean> callback);

    void updateFamilyUserUnlockMode(String userId, List<UnlockRelation> unlockRelations, ITuyaResultCallback<Boolean> callback);

    void deleteLockUser(String userId, ITuyaResultCallback<Boolean> callback);

    void getRecords(List<String> dpCodes, int offset, int limit, ITuyaResultCallback<Record> callback);

    void replyRemoteUnlock(boolean allow, ITuyaResultCallback<Boolean> callback);

    void getDynamicPassword(ITuyaResultCallback<String> callback);

    void getUnlockRecords(int start, int pageSize, ITuyaResultCallback<Record> callback);

    void getHijackRecords(int start, int pageSize, ITuyaResultCallback<Record> callback);

    void setHijackingConfig(UnlockRelation unlockRelation, ITuyaResultCallback<Boolean> callback);

    void removeHijackingConfig(UnlockRelation unlockRelation, ITuyaResultCallback<Boolean> callback);

    void setRemoteUnlockListener(RemoteUnlockListener remoteUnlockListener);

    void createTempPassword(TempPasswordBuilder builder, ITuyaResultCallback<Boolean> callback);

    void getTempPasswords(ITuyaResultCallback<List<TempPassword>> callback);

    void deleteTempPassword(int passwordId, ITuyaResultCallback<Boolean> callback);
}
