/*
 * Invites a member into a Tuya home. onCreate resolves homeId to a cached HomeBean and closes the
 * screen when none is cached; role picking is enabled only when the home's role is 2. The role
 * popup writes the role field, which test() reads after it validates the nickname and phone
 * account and calls TuyaMemberApi.addMember. On success, an AddTuyaMemberEvent carrying homeId and
 * the returned MemberBean is posted before the screen finishes.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ActivityAddTuyaMemberBinding;
import com.fenterex.home.iot.event.tuya.AddTuyaMemberEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.dialog.SingleChoiceBottomPopupWindow;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.StringUtil;
import com.fenterex.home.iot.util.T;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.callback.ITuyaMemberResultCallback;

import org.me.tuya_lib.TuyaMemberApi;

/**
 * Description: 添加成员
 */
@Route(path = "/home/AddTuyaMemberActivity")
public class AddTuyaMemberActivity extends VBBaseActivity<ActivityAddTuyaMemberBinding> implements View.OnClickListener {

    @Autowired
    public long homeId;

    /**
     * Null only until onCreate looks it up; onCreate returns early if the cache has no entry.
     */
    public HomeBean homeBean;
    // 0:普通成员、1:管理员
    public int role = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        // Reads the cached home instead of fetching it, so a home not yet in the cache ends the
        // screen at once.
        homeBean = TuyaSdkUtil.getCachedHome(homeId);
        if (homeBean == null) {
            finish();
            return;
        }

        vb.containerMemberRole.setOnClickListener(this);
        vb.containerMemberRole.setVisibility(View.VISIBLE);
        vb.containerMemberRole.setOnClickListener(this);
        vb.btnInviteMember.setOnClickListener(this);

        // Shows the label for the default role 0 before any pick.
        vb.tvMemberRole.setText(TuyaSdkUtil.getMemberRole(this, role));
        // The arrow shows and the row accepts clicks only when the current home's role is 2;
        // otherwise role stays at 0.
        boolean isCurrentHomeOwner = homeBean.getRole() == 2;
        vb.ivMemberRoleArrow.setVisibility(isCurrentHomeOwner ? View.VISIBLE : View.GONE);
        vb.containerMemberRole.setClickable(isCurrentHomeOwner);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.containerMemberRole) {
            // The popup lists administrator first and member second, so position 0 maps to role 1
            // and position 1 to role 0; any other position throws.
            SingleChoiceBottomPopupWindow popup = new SingleChoiceBottomPopupWindow(this,
                    new String[]{getString(R.string.hm_role_administrator), getString(R.string.hm_role_member)},
                    new SingleChoiceBottomPopupWindow.OnItemClickListener() {
                        @Override
                        public void onClickItem(int position, String item) {
                            switch (position) {
                                case 0:
                                    role = 1;
                                    break;
                                case 1:
                                    role = 0;
                                    break;
                                default:
                                    throw new IllegalStateException();
                            }
                            vb.tvMemberRole.setText(TuyaSdkUtil.getMemberRole(AddTuyaMemberActivity.this, role));
                        }
                    });
            popup.showAsPopup();
        } else if (id == R.id.btnInviteMember) {
            test();
        }
    }

    public void test() {
        // Checks run in order: empty nickname, empty account, then phone format. Each failure
        // shows a message and returns before the loading indicator appears.
        final String memberName = vb.etMemberNickname.getText().toString().trim();
        if (TextUtils.isEmpty(memberName)) {
            T.showLong(R.string.hm_empty_member_nickname);
            return;
        }
        //成员账号
        final String memberAccount = vb.etMemberAccount.getText().toString().trim();
        if (TextUtils.isEmpty(memberAccount)) {
            T.showLong(R.string.hm_empty_member_account);
            return;
        }
        if (!StringUtil.isPhoneValid(memberAccount)) {
            T.showLong(R.string.common_input_right_phone);
            return;
        }
        showLoading();
        // role == 1 is passed as the admin flag, and "86" is sent as a fixed code string alongside
        // the account.
        TuyaMemberApi.addMember(homeId, memberName,
                "86", memberAccount, role == 1, new ITuyaMemberResultCallback() {
                    @Override
                    public void onSuccess(MemberBean bean) {
                        // Loading is dismissed in both callbacks, so the indicator never outlives
                        // the request.
                        dismissLoading();
                        // Statuses 1 and 3 each show their own message and any other status shows
                        // none, but the event and finish run on every success.
                        if (bean.getMemberStatus() == 1) {
                            T.showLong(R.string.hm_add_member_success_wating);
                        } else if (bean.getMemberStatus() == 3) {
                            T.showLong(R.string.hm_add_member_success_reject);
                        }
                        EventBusUtil.post(new AddTuyaMemberEvent(homeId, bean));
                        AddTuyaMemberActivity.this.finish();
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        dismissLoading();
                        // errorCode is not used; only errorMsg is shown, and the screen stays open
                        // for another try.
                        T.showLong(errorMsg);
                    }
                });
    }
}
