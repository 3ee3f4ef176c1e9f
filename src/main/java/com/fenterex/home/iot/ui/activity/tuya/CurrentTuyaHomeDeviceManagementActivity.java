/*
 * Shows the current home's devices and shared devices, and offers an edit mode in which rows can
 * be reordered by long-press drag and selected for deletion. The title-right button either
 * switches between view and edit mode or, when a drag happened during editing, sends the new order
 * with TuyaHomeApi.sortDevice. The home role from TuyaRoleUtil decides whether checkboxes and the
 * delete button appear. Selection is kept in checkedMap, which is written by the row holders and
 * read by the delete flow. Deletion walks the list one device at a time through chained callbacks.
 * The flags mIsEditing and mIsDraged steer what the title button does next.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ActivityCurrentTuyaHomeDeviceManagementBinding;
import com.fenterex.home.iot.databinding.ItemDeviceManagementBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.HGItemTouchCallback;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DialogUtil;
import org.me.tuya_lib.TuyaApi;
import org.me.tuya_lib.TuyaHomeApi;
import org.me.tuya_lib.role.TuyaHomeRole;
import org.me.tuya_lib.role.TuyaRoleUtil;

@Route(path = "/home/CurrentTuyaHomeDeviceManagementActivity")
public class CurrentTuyaHomeDeviceManagementActivity extends VBBaseActivity<ActivityCurrentTuyaHomeDeviceManagementBinding> implements View.OnClickListener {
    /**
     * Row for one device; the checkbox toggles selection, and a long press on the row starts a
     * drag.
     */
    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<DeviceBean, ItemDeviceManagementBinding> implements View.OnClickListener, View.OnLongClickListener {
        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemDeviceManagementBinding.class);
            vb.ivChecked.setOnClickListener(this);
            vb.containerOfItem.setOnLongClickListener(this);
        }

        @Override
        public void refreshViews() {
            TuyaSdkUtil.displayDeviceIcon(item, vb.ivIcon);
            vb.tvName.setText(item.getName());

            // In edit mode the checkbox is shown only when the role allows removal, and its state
            // is read from checkedMap, where a missing entry counts as unchecked.
            boolean checked = false;
            if (mIsEditing) {
                vb.containerOfItem.setClickable(role.canRemoveDevice);
                vb.ivChecked.setVisibility(role.canRemoveDevice ? View.VISIBLE : View.GONE);
                Boolean value = checkedMap.get(item);
                checked = (value == null) ? false : value;
                vb.ivChecked.setImageResource(checked ?
                        R.drawable.ic_checkbox_circle_checked_20 : R.drawable.ic_checkbox_circle_unchecked_20);
                // Long press stays enabled in edit mode whatever the role, so users who cannot
                // remove devices can still reorder them.
                vb.containerOfItem.setLongClickable(true);
            } else {
                vb.ivChecked.setVisibility(View.GONE);
                vb.containerOfItem.setClickable(false);
                vb.containerOfItem.setLongClickable(false);
            }

            vb.tvName.setText(item.getName());
            // The divider is hidden under the last row only.
            vb.divider.setVisibility(isLastItem() ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // Flips this device's entry in checkedMap, where a missing entry counts as false, and
            // updates only the checkbox image instead of redrawing the whole row.
            if (R.id.ivChecked == v.getId()) {
                Boolean value = checkedMap.get(item);
                boolean checked = (value == null) ? false : value;
                checked = !checked;
                checkedMap.put(item, checked);

                vb.ivChecked.setImageResource(checked ?
                        R.drawable.ic_checkbox_circle_checked_20 : R.drawable.ic_checkbox_circle_unchecked_20);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press so it does not also trigger other handling.
            mItemTouchHelper.startDrag(this);
            return true;
        }
    }

    public class MyAdapter extends BaseRecyclerViewAdapter<DeviceBean> {
        public MyAdapter(@NonNull List<DeviceBean> data) {
            super(data);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<DeviceBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(parent);
        }
    }

    /**
     * Holds this screen's own copy of the device references; drags reorder this list, and the
     * shared list is only touched after a successful save or removal.
     */
    public final List<DeviceBean> data = new ArrayList<>();
    public MyAdapter adapter;
    public ItemTouchHelper mItemTouchHelper;
    public TuyaHomeRole role;

    // 当前是否是处于编辑状态
    public boolean mIsEditing = true;
    public boolean mIsDraged = false;

    /**
     * Selection keyed by the DeviceBean instance; entries set back to false remain in the map, and
     * the map is cleared on every mode switch and when a deletion walk ends.
     */
    public Map<DeviceBean, Boolean> checkedMap = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Later code calls getCurrentHome() without a null check, so the screen closes at once
        // when no home is current.
        if (null == TuyaSdkUtil.getCurrentHome()) {
            finish();
            return;
        }

        data.addAll(TuyaSdkUtil.currentHomeSortedDevicesAndSharedDevices);
        role = TuyaRoleUtil.getHomeRole(TuyaSdkUtil.getCurrentHome());

        // Starts in edit mode only when there is at least one device to edit.
        mIsEditing = (data.size() > 0);

        vb.btnDelete.setOnClickListener(this);

        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerView.setAdapter(adapter = new MyAdapter(data));
        // The callback gets the same adapter and list so moves reorder data; the override records
        // that the order changed, so the next title press saves.
        mItemTouchHelper = new ItemTouchHelper(new HGItemTouchCallback(this, adapter, data) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                mIsDraged = true;
                return super.onMove(recyclerView, viewHolder, target);
            }
        });
        mItemTouchHelper.attachToRecyclerView(vb.recyclerView);

        refreshViews();
    }

    @Override
    public void onClickTitleRight() {
        // In view mode with no devices, there is nothing to edit.
        if (!mIsEditing && data.size() == 0) {
            com.fenterex.home.iot.util.T.showLong(R.string.dm_empty_device_to_edit);
            return;
        }

        // Saves only when editing, dragged and non-empty; for example, editing without any drag
        // makes the press just leave edit mode with no request, dropping selections.
        if (mIsEditing && mIsDraged && data.size() > 0) {
            saveChanges();
        } else {
            // 切换编辑状态
            mIsEditing = !mIsEditing;
            mIsDraged = false;
            checkedMap.clear();
            refreshViews();
        }
    }

    @Override
    public void saveChanges() {
        super.saveChanges();

        showLoading();
        // Sends data in its current, possibly dragged order.
        TuyaHomeApi.sortDevice(TuyaSdkUtil.getCurrentHome().getHomeId(), data, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                dismissLoading();
                com.fenterex.home.iot.util.T.showLong(errorMessage);
            }

            @Override
            public void onSuccess() {
                dismissLoading();

                // Records positions 0 to n-1 as each device's display order, so the stored order
                // matches the list just sent.
                for (int i=0; i<data.size(); ++i) {
                    data.get(i).setHomeDisplayOrder(i);
                }

                TuyaSdkUtil.resetCurrentHomeSortedDeviceAndSharedDeviceList();
                EventBusUtil.post(new TuyaDeviceListChangedEvent());

                // 退出编辑状态
                mIsDraged = false;
                mIsEditing = false;
                refreshViews();
            }
        });
    }

    private void refreshViews() {
        setTitleRightText(mIsEditing ? R.string.common_save : R.string.common_edit);

        // The delete button appears only in edit mode and only for roles that can remove devices.
        vb.btnDelete.setVisibility((mIsEditing && role.canRemoveDevice) ? View.VISIBLE : View.GONE);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only btnDelete is registered, so this counts true entries; for example, ticking A and B
        // and then unticking B gives a count of 1.
        int checkedCount = 0;
        for (Boolean checked : checkedMap.values()) {
            if (checked) {
                ++checkedCount;
            }
        }
        if (checkedCount > 0) {
            DialogUtil.showConfirmDialog(this, getString(R.string.ds_confirm_to_delete_device), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Starts the removal walk at index 0 only after a positive confirmation.
                        deleteDevices(0);
                    }
                }
            });
            return;
        }

        com.fenterex.home.iot.util.T.showLong(R.string.dm_select_empty_devices_to_delete);
    }

    /**
     * Walks data from index, removing checked devices one at a time; each removal's success
     * callback continues the walk, and an error stops it there with selections kept.
     */
    private void deleteDevices(int index) {
        showLoading();
        if (index < data.size()) {
            DeviceBean deviceBean = data.get(index);
            Boolean checked = checkedMap.get(deviceBean);
            checked = (checked == null) ? false : checked;
            if (checked) {
                TuyaApi.removeDevice(deviceBean.getDevId(), new IResultCallback() {
                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        dismissLoading();
                        com.fenterex.home.iot.util.T.showLong(errorMessage);
                    }

                    @Override
                    public void onSuccess() {
                        dismissLoading();
                        TuyaSdkUtil.removeDevice(data, deviceBean.getDevId());
                        TuyaSdkUtil.deleteCurrentHomeDevice(deviceBean.getDevId());
                        adapter.notifyDataSetChanged();
                        EventBusUtil.post(new TuyaDeviceListChangedEvent());
                        // After a device is removed from data, the next item moves into the same
                        // slot, so the walk resumes at index rather than index + 1; for example,
                        // with [A✓, B, C✓], A goes, then B is skipped, then C goes.
                        deleteDevices(index);
                    }
                });
            } else {
                // Unchecked devices are skipped without any request.
                deleteDevices(index + 1);
            }
        } else {
            // The end of the list closes the walk: the loading state is dismissed and all
            // selections are cleared.
            dismissLoading();
            checkedMap.clear();
        }
    }
}
