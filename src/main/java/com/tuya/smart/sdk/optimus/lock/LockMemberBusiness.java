/*
 * Wraps the lock-member, unlock-mode (opmode) and scale-history cloud calls as one-shot
 * asynchronous requests. Each public method builds an ApiParams with a fixed action name and
 * version, copies its arguments into post fields, and marks the request as session-bound. It then
 * hands the request to the inherited asyncRequest or asyncArrayList, which delivers the parsed
 * result or a failure to the given ResultListener. The class keeps no fields, so on the client
 * side the calls are independent and need no order. Only the response class passed to the Business
 * helper decides how each reply body is parsed.
 */
package com.tuya.smart.sdk.optimus.lock;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.optimus.lock.api.bean.Record;
import com.tuya.smart.sdk.optimus.lock.bean.ble.AddOpmodeResult;
import com.tuya.smart.sdk.optimus.lock.bean.ble.BLELockUser;
import com.tuya.smart.sdk.optimus.lock.bean.ble.SyncData;
import com.tuya.smart.sdk.optimus.lock.bean.ble.UnlockMode;
import com.tuya.smart.sdk.optimus.lock.bean.ble.UnlockModeDetail;

import java.util.ArrayList;
import java.util.List;

public class LockMemberBusiness extends Business {

    /**
     * Fetches one member record for the device. The reply is parsed into a single BLELockUser
     * rather than a list; listLockMembers is the list form.
     */
    public void getLockMember(String devId, ResultListener<BLELockUser> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.member.get", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, BLELockUser.class, listener);
    }

    /**
     * Removes the member given by userId from the device, and the reply is parsed into a Boolean.
     */
    public void removeLockMember(String devId, String userId, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.member.remove", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("userId", userId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * Removes one unlock mode, identified by opmodeId, that belongs to userId on the device. All
     * three ids are sent as separate post fields.
     */
    public void removeOpmode(String devId, String opmodeId, String userId, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.member.opmode.remove", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("opmodeId", opmodeId);
        apiParams.putPostData("userId", userId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * Uses version 3.0 of the add action. The reply is parsed into AddOpmodeResult rather than a
     * Boolean, so callers get a result object back instead of a flag.
     */
    public void addOpmode(String devId, String unlockId, String userId, String unlockName, ResultListener<AddOpmodeResult> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.member.opmode.add", "3.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("unlockId", unlockId);
        apiParams.putPostData("userId", userId);
        apiParams.putPostData("unlockName", unlockName);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, AddOpmodeResult.class, listener);
    }

    /*
        锁，添加用户：用户名称，开锁方式，头像
     */
    public void addLockMember(String devId, String name, String authAllow, String cycleTime,
                              String cyclePlan, String headPortrait, ResultListener<Boolean> listener) {

        // Parameter names differ from the post keys. authAllow is sent as opmode, headPortrait as
        // avatar, name as userName, cycleTime as timeType and cyclePlan as timeset. No userId is
        // sent with this request.
        ApiParams apiParams = new ApiParams("tuya.m.device.member.add", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("opmode", authAllow);
        apiParams.putPostData("avatar", headPortrait);
        apiParams.putPostData("userName", name);
        apiParams.putPostData("timeType", cycleTime);
        apiParams.putPostData("timeset", cyclePlan);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /*
        锁，更新用户名称，开锁方式，头像
     */
    public void updateLockMember(String devId, String userId, String name, String authAllow,
                                 String cycleTime, String cyclePlan, String headPortrait, ResultListener<Boolean> listener) {

        ApiParams apiParams = new ApiParams("tuya.m.device.member.update", "1.0");
        // Uses the same field mapping as addLockMember, except that cycleTime goes under the key
        // timesetType instead of timeType. userId selects which member is changed.
        apiParams.putPostData("userId", userId);
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("opmode", authAllow);
        apiParams.putPostData("avatar", headPortrait);
        apiParams.putPostData("userName", name);
        apiParams.putPostData("timesetType", cycleTime);
        apiParams.putPostData("timeset", cyclePlan);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * offset and limit pass straight through. dpIds is sent in its List.toString form, so a list
     * of "a" and "b" becomes the single unquoted string "[a, b]", not a JSON array.
     */
    public void getScaleHistory(String devId, List<String> dpIds, int offset, int limit, ResultListener<Record> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.scale.history.get.hijacking", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("dpIds", dpIds.toString());
        apiParams.putPostData("offset", offset);
        apiParams.putPostData("limit", limit);
        // The time range and user filters are fixed: startTime and endTime are 0, and userName and
        // userId are empty. Callers therefore cannot narrow the history by time or user through
        // this method.
        apiParams.putPostData("startTime", 0);
        apiParams.putPostData("endTime", 0);
        apiParams.putPostData("userName", "");
        apiParams.putPostData("userId", "");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Record.class, listener);
    }

    /**
     * Unlike the history calls, dpIds is given to putPostData as the List itself rather than its
     * toString. Its encoding is therefore left to ApiParams, and the action is at version 2.0.
     */
    public void syncOpmodeData(String devId, List<String> dpIds, ResultListener<SyncData> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.opmode.sync.rise", "2.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("dpIds", dpIds);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, SyncData.class, listener);
    }

    /*
    锁，查询用户列表
    */
    public void listLockMembers(String devId, ResultListener<ArrayList<BLELockUser>> listener) {

        ApiParams apiParams = new ApiParams("tuya.m.device.member.list", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.setSessionRequire(true);
        // asyncArrayList parses the reply as a list of BLELockUser and delivers it to the listener
        // as an ArrayList.
        asyncArrayList(apiParams, BLELockUser.class, listener);
    }

    /**
     * The reply is parsed as a plain String.
     */
    public void getLockId(String devId, String userId, ResultListener<String> listener) {

        ApiParams apiParams = new ApiParams("tuya.m.device.member.lockid", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("userId", userId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, String.class, listener);
    }

    /**
     * The entry to remove is identified by dpId together with dpValue. addHijackingConfig sends
     * the same three fields to the matching add action.
     */
    public void removeHijackingConfig(String devId, String dpId, String dpValue, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.scale.hijacking.remove.config", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("dpId", dpId);
        apiParams.putPostData("dpValue", dpValue);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * Only the name changes. newValue is sent under unlockName, the same key that addOpmode uses
     * for the initial name.
     */
    public void updateOpmode(String devId, String opmodeId, String userId, String newValue, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.member.opmode.update", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("opmodeId", opmodeId);
        apiParams.putPostData("userId", userId);
        apiParams.putPostData("unlockName", newValue);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /*
    秤，获取用户历史数据列表
    */
    public void listScaleHistory(String devId, List<String> codes, int currentPage, int pageSize, ResultListener<Record> listener) {

        // Sends the same fields as getScaleHistory, plus homeId fixed at 0, to the history.list
        // action. currentPage is sent as offset without conversion, so whether it acts as a page
        // index or an item offset depends on what the caller passes.
        ApiParams apiParams = new ApiParams("tuya.m.scale.history.list", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("dpIds", codes.toString());
        apiParams.putPostData("offset", currentPage);
        apiParams.putPostData("limit", pageSize);
        apiParams.putPostData("startTime", 0);
        apiParams.putPostData("endTime", 0);
        apiParams.putPostData("userName", "");
        apiParams.putPostData("userId", "");
        apiParams.putPostData("homeId", 0);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Record.class, listener);
    }

    /*
      锁，查询面板用户列表
      */
    public void listPanelMembers(String devId, ResultListener<ArrayList<BLELockUser>> listener) {

        // Same shape as listLockMembers but against the panel list action, again parsed as a list
        // of BLELockUser.
        ApiParams apiParams = new ApiParams("tuya.m.device.member.panel.list", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, BLELockUser.class, listener);
    }

    /*
    锁，查询用户的开锁方式详情
     */
    public void getOpmodeDetail(String devId, String userId, ResultListener<UnlockModeDetail> listener) {

        // The reply is parsed into one UnlockModeDetail for the given user.
        ApiParams apiParams = new ApiParams("tuya.m.device.member.opmode.get", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("userId", userId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, UnlockModeDetail.class, listener);
    }

    /*
    锁，查询用户详细信息
 */
    public void getMemberDetail(String devId, String userId, ResultListener<BLELockUser> listener) {

        // Uses version 2.0 of the detail action. The reply uses the same BLELockUser type as
        // getLockMember.
        ApiParams apiParams = new ApiParams("tuya.m.device.member.detail", "2.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("userId", userId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, BLELockUser.class, listener);
    }

    /*
锁，查询开锁方式列表
*/
    public void listOpmodes(String devId, String opmode, ResultListener<ArrayList<UnlockMode>> listener) {

        // opmode selects which unlock modes are listed. The reply is parsed as an ArrayList of
        // UnlockMode.
        ApiParams apiParams = new ApiParams("tuya.m.device.member.opmode.list", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("opmode", opmode);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, UnlockMode.class, listener);
    }

    /*
秤，获取用户历史数据列表
*/
    public void getScaleHistoryList(String devId, List<String> codes, int currentPage, int pageSize, ResultListener<Record> listener) {

        // Sends the same fields as getScaleHistory, with no homeId, to the m.smart history action.
        // LockPasswordBusiness has an identical method.
        ApiParams apiParams = new ApiParams("m.smart.scale.history.get.list", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("dpIds", codes.toString());
        apiParams.putPostData("offset", currentPage);
        apiParams.putPostData("limit", pageSize);
        apiParams.putPostData("startTime", 0);
        apiParams.putPostData("endTime", 0);
        apiParams.putPostData("userName", "");
        apiParams.putPostData("userId", "");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Record.class, listener);
    }

    /**
     * Identical to the method of the same name in LockPasswordBusiness: same action, version and
     * fields.
     */
    public void addHijackingConfig(String devId, String dpId, String dpValue, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.scale.hijacking.add.config", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("dpId", dpId);
        apiParams.putPostData("dpValue", dpValue);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, listener);
    }
}
