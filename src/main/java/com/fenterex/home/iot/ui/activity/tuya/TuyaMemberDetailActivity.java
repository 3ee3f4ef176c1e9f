/*
 * Shows one home member and lets the viewer rename them, change their admin role or remove them.
 * The permissions come from TuyaRoleUtil, which compares the viewer's own MemberBean with the
 * shown member. It controls which rows show an arrow and take clicks, and whether the remove
 * button appears. Each action shows a loading state and calls TuyaMemberApi, and on an error it
 * only hides the loading state and shows the message. On success the shared memberBean is updated
 * in place and an EventBus event is posted so other screens can refresh. Removal also closes the
 * screen.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ActivityTuyaMemberDetailBinding;
import com.fenterex.home.iot.event.tuya.RemoveTuyaMemberEvent;
import com.fenterex.home.iot.event.tuya.TuyaMemberUpdateEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.dialog.SingleChoiceBottomPopupWindow;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.fenterex.home.iot.util.T;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.sdk.api.IResultCallback;

import org.hg.lib.util.DialogUtil;
import org.me.tuya_lib.TuyaMemberApi;
import org.me.tuya_lib.role.TuyaMemberRole;
import org.me.tuya_lib.role.TuyaRoleUtil;

/**
 * 家成员详情
 */
@Route(path = "/home/TuyaMemberDetailActivity")
public class TuyaMemberDetailActivity extends VBBaseActivity<ActivityTuyaMemberDetailBinding> implements View.OnClickListener {

    /**
     * The viewer's own membership, used only to work out which actions are allowed on memberBean.
     */
    @Autowired
    public MemberBean selfMemberBean;

    @Autowired
    public long homeId;

    /**
     * The member being shown; it is changed in place after successful edits and then sent in
     * update events.
     */
    @Autowired
    public MemberBean memberBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before the null check, because memberBean is only filled here.
        injectARouter();

        if (memberBean == null) {
            finish();
            return;
        }

        vb.containerMemberName.setOnClickListener(this);
        vb.containerMemberRole.setOnClickListener(this);
        vb.containerMemberRole.setVisibility(View.VISIBLE);
        vb.btnRemoveMember.setOnClickListener(this);

        vb.tvMemberName.setText(memberBean.getNickName());
        vb.ivMemberAvatar.loadNetworkImage(memberBean.getHeadPic(), R.mipmap.fing_avatar);
        vb.tvMemberAccount.setText(memberBean.getAccount());
        vb.tvMemberRole.setText(TuyaSdkUtil.getMemberRole(this, memberBean.getRole()));

        // Each capability flag sets both the arrow's visibility and whether the row takes clicks,
        // so the two stay in step.
        TuyaMemberRole memberRole = TuyaRoleUtil.getMemberRole(selfMemberBean, memberBean);

        vb.ivMemberNameArrow.setVisibility(memberRole.canRename ? View.VISIBLE : View.GONE);
        vb.containerMemberName.setClickable(memberRole.canRename);

        vb.ivMemberRoleArrow.setVisibility(memberRole.canGrant ? View.VISIBLE : View.GONE);
        vb.containerMemberRole.setClickable(memberRole.canGrant);

        vb.btnRemoveMember.setVisibility(memberRole.canRemove ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.containerMemberName:
                // The dialog is prefilled with the name currently on screen, which is the latest
                // one after earlier renames.
                DialogUtil.showEditTextDialog(this, getString(R.string.hm_hint_member_nickname), vb.tvMemberName.getText().toString(), new DialogUtil.Callback<CharSequence>() {
                    @Override
                    public void onResult(CharSequence input) {
                        // Surrounding spaces are trimmed, and a blank result is rejected before
                        // any network call.
                        String newName = input.toString().trim();
                        if (TextUtils.isEmpty(newName)) {
                            T.showLong(R.string.hm_empty_member_nickname);
                            return;
                        }

                        showLoading();
                        // Only the name changes; the admin flag is sent back unchanged.
                        TuyaMemberApi.updateMember(memberBean.getMemberId(), newName, memberBean.isAdmin(), new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                dismissLoading();
                                T.showLong(error);
                            }

                            @Override
                            public void onSuccess() {
                                dismissLoading();
                                // The local bean and label change only after the server confirms,
                                // so a failed call leaves the old name showing.
                                memberBean.setNickName(newName);
                                vb.tvMemberName.setText(newName);
                                EventBusUtil.post(new TuyaMemberUpdateEvent(memberBean));
                            }
                        });
                    }
                });
                break;
            case R.id.containerMemberRole:
                // The option order matters: index 0 is administrator and index 1 is member,
                // matching the mapping in onClickItem.
                SingleChoiceBottomPopupWindow popupWindow = new SingleChoiceBottomPopupWindow(this, new String[]{
                        getString(R.string.hm_role_administrator),
                        getString(R.string.hm_role_member),
                }, new SingleChoiceBottomPopupWindow.OnItemClickListener() {
                    @Override
                    public void onClickItem(int position, String item) {
                        final int role; // 0普通成员，1管理员

                        // Maps the list index to a role code; for example, picking "member" at
                        // position 1 gives role 0 and isAdministrator false.
                        if (position == 0) {
                            role = 1;
                        } else if (position == 1) {
                            role = 0;
                        } else {
                            // The popup has only two items, so any other index is treated as
                            // impossible.
                            throw new IllegalStateException();
                        }

                        final boolean isAdministrator = role == 1;

                        showLoading();
                        // The nickname is resent as it is, so only the admin flag changes.
                        TuyaMemberApi.updateMember(memberBean.getMemberId(), memberBean.getNickName(), isAdministrator, new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                dismissLoading();
                                T.showLong(error);
                            }

                            @Override
                            public void onSuccess() {
                                dismissLoading();
                                // Role and admin flag are both set so the bean stays consistent
                                // with itself before it is shown and broadcast.
                                memberBean.setRole(role);
                                memberBean.setAdmin(isAdministrator);
                                vb.tvMemberRole.setText(TuyaSdkUtil.getMemberRole(TuyaMemberDetailActivity.this, memberBean.getRole()));
                                EventBusUtil.post(new TuyaMemberUpdateEvent(memberBean));
                            }
                        });
                    }
                });
                popupWindow.showAsPopup();
                break;

            case R.id.btnRemoveMember:
                DialogUtil.showConfirmDialog(this, getString(R.string.hm_confirm_to_remove_member), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is closed for any button, but removal only starts on the
                        // positive one.
                        dialog.dismiss();
                        if(which == DialogInterface.BUTTON_POSITIVE) {
                            showLoading();
                            TuyaMemberApi.removeMember(memberBean.getMemberId(), new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                    dismissLoading();
                                    T.showLong(error);
                                }

                                @Override
                                public void onSuccess() {
                                    dismissLoading();
                                    // The event carries just the member id, because the screen
                                    // closes at once and the bean is no longer needed.
                                    EventBusUtil.post(new RemoveTuyaMemberEvent(memberBean.getMemberId()));
                                    finish();
                                }
                            });
                        }
                    }
                });
                break;
        }
    }
}
