/*
 * Lists the users a device is shared with and lets the user add or remove shares. onCreate
 * resolves devId to a device of the current home and closes the screen when none is found;
 * otherwise it attaches MyAdapter to the data list and calls load. load replaces the list with the
 * server's share list. The add button opens another screen for a result, and an OK result reloads
 * the list. Each row's delete button asks for confirmation, removes the share on the server, and
 * then drops that row locally without a reload.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ActivityShareTuyaDeviceBinding;
import com.fenterex.home.iot.databinding.ItemDeviceSharingBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.fenterex.home.iot.util.T;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DialogUtil;
import org.me.tuya_lib.TuyaShareApi;

@Route(path = "/device/ShareTuyaDeviceActivity")
public class ShareTuyaDeviceActivity extends VBBaseActivity<ActivityShareTuyaDeviceBinding> implements View.OnClickListener {

    @Autowired
    public String devId;

    public DeviceBean deviceBean;
    public MyAdapter adapter;
    /**
     * Owned by the activity and shared by reference with the adapter, so changes made here and
     * followed by notifyDataSetChanged redraw the list.
     */
    public List<SharedUserInfoBean> data = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        deviceBean = TuyaSdkUtil.getCurrentHomeDevice(devId);
        if (deviceBean == null) {
            finish();
        } else {
            vb.btnAddSharing.setOnClickListener(this);
            vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is stored because load and the delete callback notify it later.
            vb.recyclerView.setAdapter(adapter = new MyAdapter(data));
            load();
        }
    }

    private void load() {
        showLoading();
        // Hidden during the request; if the request fails it stays hidden and the previous rows
        // remain.
        vb.emptyDataView.setVisibility(View.GONE);
        TuyaShareApi.queryDevShareUserList(devId, new ITuyaResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onSuccess(List<SharedUserInfoBean> result) {
                dismissLoading();
                // Cleared first so that a reload after adding a share replaces the rows instead of
                // appending duplicates.
                data.clear();
                data.addAll(result);
                adapter.notifyDataSetChanged();
                vb.emptyDataView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                dismissLoading();
                T.showLong(errorMessage);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddSharing:
                ARouterUtil.navigationToAddTuyaSharingActivity(this, devId, REQUEST_CODE_ADD_SHARING);
                break;
            default:
                break;
        }
    }

    /**
     * Value 1, matched in onActivityResult to reload after a share was added.
     */
    private static final int REQUEST_CODE_ADD_SHARING = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add leaves the list as it is.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_ADD_SHARING:
                load();
                break;
            default:
                break;
        }
    }

    public class MyAdapter extends BaseRecyclerViewAdapter<SharedUserInfoBean> {

        public MyAdapter(@NonNull List<SharedUserInfoBean> data) {
            super(data);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<SharedUserInfoBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(parent);
        }
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<SharedUserInfoBean, ItemDeviceSharingBinding> implements View.OnClickListener {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemDeviceSharingBinding.class);
            vb.btnDelete.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            if (item.getUserName() != null && item.getUserName().contains("@")) {
                vb.tvAccountType.setText(R.string.ds_account_type_email);
            } else {
                vb.tvAccountType.setText(R.string.ds_account_type_phone);
            }
            vb.tvAccount.setText(item.getUserName());
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnDelete) {
                // Captured now so that the confirmation and the server callback act on the tapped
                // row, even if this holder is rebound to another row in the meantime.
                SharedUserInfoBean user = item;
                DialogUtil.showConfirmDialog(ShareTuyaDeviceActivity.this, getString(R.string.ds_confirm_delete_sharing), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any other dialog button does nothing here.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            showLoading();
                            TuyaShareApi.removeUserShare(user.getMemeberId(), new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                    dismissLoading();
                                    T.showLong(error);
                                }

                                @Override
                                public void onSuccess() {
                                    dismissLoading();
                                    // Removes the user locally instead of reloading;
                                    // List.remove(Object) drops the first element equal to user.
                                    ShareTuyaDeviceActivity.this.data.remove(user);
                                    ShareTuyaDeviceActivity.this.adapter.notifyDataSetChanged();
                                    // Shows the empty view once the last share is removed.
                                    ShareTuyaDeviceActivity.this.vb.emptyDataView.setVisibility(ShareTuyaDeviceActivity.this.data.size() == 0 ? View.VISIBLE : View.GONE);
                                }
                            });
                        }
                    }
                });
            }
        }
    }

}
