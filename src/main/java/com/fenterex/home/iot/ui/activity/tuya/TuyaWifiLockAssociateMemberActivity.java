/*
 * Lets the user pick one existing user of a Tuya Wi-Fi lock and attach the injected unlockRelation
 * to that user. reload fetches the lock users, drops the one whose userId is "0", and fills data,
 * which the adapter shows. Tapping a row stores it as currentUser and redraws the ticks. Saving
 * sends the chosen user's existing relations plus the new one to the lock API, then closes the
 * screen and posts EditTuyaWifiLockUserEvent. An AddOrDeleteTuyaWifiLockUserEvent also closes the
 * screen.
 */
package com.fenterex.home.iot.ui.activity.tuya;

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
import com.fenterex.home.iot.databinding.ActivityTuyaWifiLockAssociatMemberBinding;
import com.fenterex.home.iot.databinding.ItemTuyaWifiLockAssociateMemberBinding;
import com.fenterex.home.iot.event.tuya.AddOrDeleteTuyaWifiLockUserEvent;
import com.fenterex.home.iot.event.tuya.EditTuyaWifiLockUserEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.view.EmptyDataView;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.T;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.lock.api.bean.UnlockRelation;
import com.tuya.smart.optimus.lock.api.bean.WifiLockUser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.me.tuya_lib.TuyaWifiLockApi;

/**
 * 将门锁关联给成员
 */
@Route(path = "/device/controller/TuyaWifiLockAssociateMemberActivity")
public class TuyaWifiLockAssociateMemberActivity extends VBBaseActivity<ActivityTuyaWifiLockAssociatMemberBinding> implements View.OnClickListener {

    /**
     * Both injected fields are required; onCreate finishes when devId is empty or unlockRelation
     * was not set from its JSON extra.
     */
    @Autowired
    public String devId;

    @Autowired
    public UnlockRelation unlockRelation;

    public List<WifiLockUser> data = new ArrayList<>();

    public MyAdapter adapter;

    /**
     * The selected user, or null when none is selected; it is compared by reference with the
     * elements of data to draw the ticks.
     */
    public WifiLockUser currentUser;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();

        if (TextUtils.isEmpty(devId) || unlockRelation == null) {
            finish();
            return;
        }

        vb.btnAddMember.setOnClickListener(this);

        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerView.setAdapter(adapter = new MyAdapter(data));

        vb.emptyDataView.setOnRetryListener(new EmptyDataView.OnRetryListener() {
            @Override
            public void onRetry() {
                // The retry action of the empty view simply repeats the full load.
                reload();
            }
        });
        reload();

        setTitleRightText(R.string.common_save);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAddMember) {
            // Opens the edit-member screen with a null user and the pending relation.
            ARouterUtil.navigationToTuyaWifiLockEditMemberActivity(devId, null, unlockRelation);
        }
    }

    @Override
    public void onClickTitleRight() {
        if (currentUser == null) {
            T.showLong(R.string.twlul_select_member_to_associate);
        } else {
            // Builds a new list so the user's own relations stay unchanged until the server
            // accepts; for example, a user with [R1] is sent [R1, unlockRelation].
            List<UnlockRelation> relations = new ArrayList<>(currentUser.unlockRelations);
            relations.add(unlockRelation);
            showLoading();
            TuyaWifiLockApi.updateFamilyUserUnlockMode(devId, currentUser.userId, relations, new ITuyaResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    dismissLoading();
                    finish();
                    EventBusUtil.post(new EditTuyaWifiLockUserEvent());
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    dismissLoading();
                    T.showLong(errorMessage);
                }
            });
        }
    }

    private void reload() {
        showLoading();

        // The empty view enters its loading state until one of the callbacks below reports the
        // result.
        vb.emptyDataView.onStartLoad();
        TuyaWifiLockApi.getLockUsers(devId, new ITuyaResultCallback<List<WifiLockUser>>() {
            @Override
            public void onSuccess(List<WifiLockUser> result) {
                // Removing at i and stepping i back keeps the next element from being skipped. For
                // example, with ids ["0","5"], "0" is removed at i=0, i returns to 0, and "5" is
                // checked next.
                for (int i = 0; i < result.size(); i++) {
                    WifiLockUser user = result.get(i);
                    if ("0".equals(user.userId)) {
                        result.remove(i);
                        i--;
                    }
                    // Replaces a null relation list with an empty one so saving can always copy
                    // it.
                    if (user.unlockRelations == null) {
                        user.unlockRelations = new ArrayList<>();
                    }
                }

                data.clear();
                data.addAll(result);
                adapter.notifyDataSetChanged();

                vb.emptyDataView.onLoadSuccess();
                dismissLoading();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                T.showLong(errorMessage);
                // The empty view shows its failure state, whose retry listener calls reload again.
                vb.emptyDataView.onLoadFailed();
                dismissLoading();
            }
        });
    }


    public class MyAdapter extends BaseRecyclerViewAdapter<WifiLockUser> {
        public MyAdapter(@NonNull List<WifiLockUser> data) {
            super(data);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<WifiLockUser> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(parent);
        }
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<WifiLockUser, ItemTuyaWifiLockAssociateMemberBinding> implements View.OnClickListener {

        public MyViewHolder(ViewGroup parent) {
            super(parent, ItemTuyaWifiLockAssociateMemberBinding.class);
            vb.containerOfItem.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            // Each bind reloads the avatar and name from the current item.
            TuyaWifiLockBean.loadUserAvatar(vb.ivHead, item.avatarUrl);
            vb.tvName.setText(item.userName);
            vb.ivChecked.setImageResource(item == currentUser ? R.drawable.ic_checkbox_circle_checked_20 : R.drawable.ic_checkbox_circle_unchecked_20);
        }

        @Override
        public void onClick(View v) {
            // Single choice: a tap replaces the previous selection, and the full redraw clears the
            // old tick.
            currentUser = item;
            adapter.notifyDataSetChanged();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddOrDeleteTuyaWifiLockUserEvent event) {
        // A member added or deleted elsewhere ends this screen rather than refreshing its list.
        finish();
    }
}
