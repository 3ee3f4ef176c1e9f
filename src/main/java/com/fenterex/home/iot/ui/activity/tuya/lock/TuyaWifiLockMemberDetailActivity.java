/*
 * Shows one user of a Wi-Fi lock with their avatar, name and list of unlock methods, and lets the
 * owner edit or delete that user. devId and user come from the launching intent through
 * injectARouter, and the screen closes at once if either is missing. Deleting asks for
 * confirmation, calls TuyaWifiLockApi, then closes and posts AddOrDeleteTuyaWifiLockUserEvent so
 * the member list can reload. An edit event also closes this screen, because the user shown here
 * was parsed from the intent and would not reflect the change.
 */
package com.fenterex.home.iot.ui.activity.tuya.lock;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.tuya.TuyaWifiLockBean;
import com.fenterex.home.iot.databinding.ActivityTuyaWifiLockMemberDetailBinding;
import com.fenterex.home.iot.databinding.ItemUnlockRelationBinding;
import com.fenterex.home.iot.event.tuya.AddOrDeleteTuyaWifiLockUserEvent;
import com.fenterex.home.iot.event.tuya.EditTuyaWifiLockUserEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.EventBusUtil;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.lock.api.bean.UnlockRelation;
import com.tuya.smart.optimus.lock.api.bean.WifiLockUser;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DialogUtil;
import org.me.tuya_lib.TuyaWifiLockApi;

@Route(path = "/device/controller/TuyaWifiLockMemberDetailActivity")
public class TuyaWifiLockMemberDetailActivity extends VBBaseActivity<ActivityTuyaWifiLockMemberDetailBinding> implements View.OnClickListener
{
    /**
     * Lock id, copied from the "devId" intent extra; an empty value makes onCreate finish.
     */
    @Autowired
    public String devId;

    /**
     * Parsed from the JSON "user" extra; stays null when no SerializationService is available,
     * which also makes onCreate finish.
     */
    @Autowired
    public WifiLockUser user;

    /**
     * Kept so refreshViews can notify it after the bound list is redrawn.
     */
    public MyAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before the check below, since both fields stay unset until injection fills
        // them.
        injectARouter();

        if (TextUtils.isEmpty(devId) || user == null)
        {
            finish();
            return;
        }

        vb.btnDelete.setOnClickListener(this);
        // userType 1 is the type the management screen files under family members; those users get
        // no delete button here.
        vb.btnDelete.setVisibility(user.userType == 1 ? View.GONE : View.VISIBLE);
        vb.recyclerViewUnlockRelations.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps user.unlockRelations itself, so refreshViews needs that list to be
        // non-null when it calls size() on it.
        vb.recyclerViewUnlockRelations.setAdapter(adapter = new MyAdapter(user.unlockRelations));
        setTitleRightText(R.string.common_edit);
        refreshViews();
    }

    private void refreshViews()
    {
        TuyaWifiLockBean.loadUserAvatar(vb.ivHead, user.avatarUrl);
        vb.tvName.setText(user.userName);
        adapter.notifyDataSetChanged();
        // Hides the whole relations section when the user has no unlock methods.
        vb.containerOfUnlockRelations.setVisibility(user.unlockRelations.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClickTitleRight()
    {
        // Opens the edit screen for the same device and user; when it posts
        // EditTuyaWifiLockUserEvent, onEvent closes this screen.
        ARouterUtil.navigationToTuyaWifiLockEditMemberActivity(devId, user, null);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btnDelete:
                DialogUtil.showConfirmDialog(this, getString(R.string.twlmd_confirm_delete_member), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Only the positive button deletes; any other button just dismisses the
                        // dialog.
                        if (which == DialogInterface.BUTTON_POSITIVE) deleteMember();
                    }
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditTuyaWifiLockUserEvent event)
    {
        finish();
    }

    public void deleteMember()
    {
        showLoading();
        // On success the loading state is cleared, the screen closes and the add/delete event is
        // posted; on error the screen stays open and shows the message.
        TuyaWifiLockApi.deleteLockUser(devId, user.userId, new ITuyaResultCallback<Boolean>()
        {
            @Override
            public void onSuccess(Boolean result)
            {
                dismissLoading();
                finish();
                // finish() does not stop this method, so the event is still posted after the close
                // is requested.
                EventBusUtil.post(new AddOrDeleteTuyaWifiLockUserEvent());
            }

            @Override
            public void onError(String errorCode, String errorMessage)
            {
                dismissLoading();
                com.fenterex.home.iot.util.T.showLong(errorMessage);
            }
        });
    }

    public static class MyAdapter extends BaseRecyclerViewAdapter<UnlockRelation>
    {
        public MyAdapter(@NonNull List<UnlockRelation> data)
        {
            super(data);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<UnlockRelation> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            return new MyViewHolder(parent);
        }
    }

    /**
     * Binds one UnlockRelation row; item and vb are supplied by the base holder.
     */
    public static class MyViewHolder extends VBBaseRecyclerViewViewHolder<UnlockRelation, ItemUnlockRelationBinding>
    {
        public MyViewHolder(ViewGroup parent)
        {
            super(parent, ItemUnlockRelationBinding.class);
        }

        @Override
        public void refreshViews()
        {
            // Maps the unlock type string to a label; a type not listed here shows an empty name
            // rather than a raw value.
            switch (item.unlockType)
            {
                case "unlock_fingerprint":
                    vb.tvName.setText(R.string.twlem_fingerprint);
                    break;
                case "unlock_password":
                    vb.tvName.setText(R.string.twlem_password);
                    break;
                case "unlock_card":
                    vb.tvName.setText(R.string.twlem_card);
                    break;
                case "unlock_face":
                    vb.tvName.setText(R.string.twlem_face);
                    break;
                default:
                    vb.tvName.setText("");
                    break;
            }
            // passwordNumber is the number shown beside the method's label.
            vb.tvNum.setText(String.valueOf(item.passwordNumber));
            // The last row hides its divider so the list has no trailing line.
            vb.dividerBottom.setVisibility(isLastItem() ? View.GONE : View.VISIBLE);
        }
    }
}
