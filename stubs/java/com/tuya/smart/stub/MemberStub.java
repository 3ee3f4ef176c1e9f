// Stand-in for the Tuya SDK's member manager: home members and invitations kept in the cloud.
package com.tuya.smart.stub;

import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaMemberResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.message.MessageType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import static com.tuya.smart.stub.TuyaCloud.cloud;
import static com.tuya.smart.stub.TuyaCloud.fail;
import static com.tuya.smart.stub.TuyaCloud.post;

public class MemberStub {
    public void queryMemberList(long homeId, ITuyaGetMemberListCallback callback) {
        if (cloud.home(homeId, false, callback::onError) == null) return;
        List<MemberBean> list = new ArrayList<>();
        for (MemberBean m : cloud.members.values()) {
            if (m.homeId == homeId) list.add(cloud.memberBean(m));
        }
        post(() -> callback.onSuccess(list));
    }

    /** Invites the account (the member waits with status 1 until it answers) and sends it a family message. */
    public void addMember(long homeId, String countryCode, String account, String nickName, boolean admin, ITuyaMemberResultCallback callback) {
        TuyaCloud.Home h = cloud.home(homeId, true, callback::onError);
        String key = countryCode + "-" + account;
        if (h == null || HomeStub.blank(account, callback::onError)) return;
        for (MemberBean m : cloud.members.values()) {
            if (fail(m.homeId == homeId && m.account.equals(key), callback::onError, "MEMBER_EXIST", "The account is already a member")) return;
        }
        MemberBean m = cloud.addMember(homeId, key, nickName, admin, admin ? 1 : 0, 1);
        cloud.message(key, MessageType.MSG_FAMILY, "邀请成为家庭成员", cloud.user.nickName + " 邀请您加入家庭“" + h.name + "”，请到 我的 > 家庭管理 中接受邀请");
        MemberBean bean = cloud.memberBean(m);
        post(() -> callback.onSuccess(bean));
    }

    /** Administrators rename members and grant or take the administrator role; the owner keeps its role. */
    public void updateMember(long memberId, String name, boolean admin, IResultCallback callback) {
        MemberBean m = member(memberId, callback::onError);
        if (m == null || HomeStub.blank(name, callback::onError)) return;
        m.nickName = name;
        if (m.role != 2) {
            m.admin = admin;
            m.role = admin ? 1 : 0;
        }
        post(callback::onSuccess);
    }

    /** Administrators remove others; any member but the owner may remove itself, leaving the home. */
    public void removeMember(long memberId, IResultCallback callback) {
        MemberBean target = cloud.members.get(memberId);
        boolean self = target != null && target.account.equals(cloud.userKey);
        MemberBean m = self ? target : member(memberId, callback::onError);
        if (m == null || fail(m.role == 2, callback::onError, "NO_PERMISSION", "The owner cannot leave; dismiss the home instead")) return;
        cloud.members.remove(memberId);
        post(callback::onSuccess);
    }

    /** The user accepts (status 2) or declines (the invitation goes) its invitation to the home. */
    public void processInvitation(long homeId, boolean accept, IResultCallback callback) {
        if (cloud.noUser(callback::onError)) return;
        MemberBean m = cloud.me(homeId);
        if (fail(m == null || m.memberStatus != 1, callback::onError, "INVITATION_NOT_EXIST", "No invitation to this home")) return;
        if (accept) m.memberStatus = 2;
        else cloud.members.remove(m.memberId);
        post(callback::onSuccess);
    }

    /** The member, when the user administers its home; otherwise posts an error. */
    static MemberBean member(long memberId, BiConsumer<String, String> err) {
        MemberBean m = cloud.members.get(memberId);
        if (cloud.noUser(err) || fail(m == null, err, "MEMBER_NOT_EXIST", "The member does not exist")) return null;
        return cloud.home(m.homeId, true, err) == null ? null : m;
    }
}
