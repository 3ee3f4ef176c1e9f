/*
 * Shows one room of a cached home and lets a user with room-management rights rename it, add or
 * remove devices, and drag devices into a new order. Every edit changes only the on-screen name
 * and two working lists, mIncludedDevices and mExclusiveDevices. The cached roomBean stands for
 * the saved state. saveChanges compares the working lists with roomBean and starts one remote
 * request for the first difference it finds. Each success callback updates roomBean, posts an
 * event and calls saveChanges again, so the pending differences are worked through one by one:
 * name, then additions, removals and order.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ActivityTuyaRoomDetailBinding;
import com.fenterex.home.iot.databinding.ItemRoomExclusiveDeviceBinding;
import com.fenterex.home.iot.databinding.ItemRoomIncludedDeviceBinding;
import com.fenterex.home.iot.event.tuya.TuyaRoomDeviceListChangedEvent;
import com.fenterex.home.iot.event.tuya.TuyaRoomNameChangedEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.T;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.HGItemTouchCallback;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DialogUtil;
import org.me.tuya_lib.TuyaRoomApi;
import org.me.tuya_lib.role.TuyaRoleUtil;

@Route(path = "/room/TuyaRoomDetailActivity")
public class TuyaRoomDetailActivity extends VBBaseActivity<ActivityTuyaRoomDetailBinding> implements View.OnClickListener {

    /**
     * Wraps the same list object as mIncludedDevices, so changing that list and then notifying the
     * adapter is enough to refresh the view.
     */
    public MyIncludedDevicesAdapter mIncludedAdapter;

    public MyExclusiveDevicesAdapter mExclusiveAdapter;

    /**
     * Drives drag reordering of the included list; a drag is started by touching an item's drag
     * handle.
     */
    public ItemTouchHelper mIncludedItemTouchHelper;

    /**
     * Cached home that supplies the room list, every device of the home and the user's role.
     */
    public HomeBean homeDetail;

    /**
     * Working copy of the room's devices as edited; its order is the order sent when saving.
     */
    public List<DeviceBean> mIncludedDevices = new ArrayList<>();

    /**
     * Devices of the home that are not in mIncludedDevices; rebuilt by reloadExclusiveDevices.
     */
    public List<DeviceBean> mExclusiveDevices = new ArrayList<>();

    /**
     * Read from the "homeId" intent extra; stays 0 if the extra is absent.
     */
    @Autowired
    public long homeId;

    @Autowired
    public long roomId;

    /**
     * Its device list is treated as the saved state and changes only after a remote call succeeds,
     * which is what lets saveChanges find what is still pending.
     */
    public RoomBean roomBean;

    public boolean canRoomManagement;//用户是否有房间管理权限

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        // Without a cached home there is nothing to show, so the screen closes before any view is
        // set up.
        homeDetail = TuyaSdkUtil.getCachedHomeDetail(homeId);
        if (homeDetail == null) {
            finish();
            return;
        }
        // Linear scan; if several rooms share the id, the last one wins.
        for (RoomBean bean : homeDetail.getRooms()) {
            if (bean.getRoomId() == roomId) {
                roomBean = bean;
            }
        }
        if (roomBean == null) {
            finish();
            return;
        }

        vb.containerRoomName.setOnClickListener(this);

        // This single role flag gates the save button, renaming, and the add, delete and drag
        // controls in both lists.
        canRoomManagement = TuyaRoleUtil.getHomeRole(homeDetail).canRoomManagement;
        if (canRoomManagement) {
            setTitleRightText(R.string.common_save);
        }
        vb.ivRoomNameArrow.setVisibility(canRoomManagement ? View.VISIBLE : View.GONE);
        vb.containerRoomName.setClickable(canRoomManagement);
        vb.tvRoomName.setText(roomBean.getName());

        // 加载房间里面的设备
        mIncludedDevices.addAll(roomBean.getDeviceList());
        vb.recyclerViewIncluded.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerViewIncluded.setAdapter(mIncludedAdapter = new MyIncludedDevicesAdapter(mIncludedDevices));
        mIncludedItemTouchHelper = new ItemTouchHelper(new HGItemTouchCallback(this, mIncludedAdapter, mIncludedDevices) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                // Marks the screen as modified before delegating the move to HGItemTouchCallback,
                // which was given the adapter and the same list.
                TuyaRoomDetailActivity.this.mIsModified = true;
                return super.onMove(recyclerView, source, target);
            }
        });
        mIncludedItemTouchHelper.attachToRecyclerView(vb.recyclerViewIncluded);

        // Must run after mIncludedDevices is filled, because that list decides what is excluded.
        reloadExclusiveDevices();
        vb.recyclerViewExclusive.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerViewExclusive.setAdapter(mExclusiveAdapter = new MyExclusiveDevicesAdapter(mExclusiveDevices));
    }

    //    重新加载可添加设备列表
    private void reloadExclusiveDevices() {
        // Cleared first so repeated calls after a delete don't produce duplicates. Devices are
        // matched by devId: if the home has A, B, C and the room holds A, this list becomes B, C.
        mExclusiveDevices.clear();
        for (DeviceBean deviceBean : homeDetail.getDeviceList()) {
            //                如果这个房间不包含这个设备，就添加到可添加列表里面
            boolean notInRoom = true;
            for (DeviceBean deviceBean2 : mIncludedDevices) {
                if (deviceBean2.getDevId().equals(deviceBean.getDevId())) {
                    notInRoom = false;
                    break;
                }
            }
            if (notInRoom) {
                mExclusiveDevices.add(deviceBean);
            }
        }
    }

    @Override
    public void onClickTitleRight() {
        // The right title text is only set when canRoomManagement is true.
        saveChanges();
    }

    @Override
    public void saveChanges() {
        // Called again on every re-entry from a success callback.
        showLoading();

        String roomName = vb.tvRoomName.getText().toString();
        // On success the cached name is updated, so the re-entrant call no longer sees a name
        // difference.
        if (!roomBean.getName().equals(roomName)) {
            TuyaRoomApi.updateRoom(roomId, roomName, new IResultCallback() {
                @Override
                public void onSuccess() {
                    roomBean.setName(roomName);
                    EventBusUtil.post(new TuyaRoomNameChangedEvent(homeId, roomBean));
                    saveChanges();
                }

                @Override
                public void onError(String s, String s1) {
                    dismissLoading();
                    T.showLong(s1);
                }
            });
            return;
        }

        // Finds the first working device whose devId is missing from the saved list. Returning
        // right after starting the request keeps one add in flight. Its success appends to
        // roomBean, so the next pass moves on to the following device.
        for (DeviceBean addDeviceBean : mIncludedDevices) {
            boolean exclusiveDevicesExist = true;
            for (DeviceBean existingDeviceBean : roomBean.getDeviceList()) {
                if (existingDeviceBean.getDevId().equals(addDeviceBean.getDevId())) {
                    exclusiveDevicesExist = false;
                    break;
                }
            }
            if (exclusiveDevicesExist) {
                TuyaRoomApi.addDevice(roomId, addDeviceBean.getDevId(), new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        // The device is also dropped from the cached lists of other rooms, so
                        // getRoomName and other listeners of the event see it in this room only.
                        roomBean.getDeviceList().add(addDeviceBean);
                        // 从其它房间把设备移除
                        for (RoomBean otherRoomBean : homeDetail.getRooms()) {
                            if (otherRoomBean.getRoomId() != roomId) {
                                List<DeviceBean> otherRoomDeviceList = otherRoomBean.getDeviceList();
                                if (otherRoomDeviceList != null) {
                                    for (int j = 0; j < otherRoomDeviceList.size(); j++) {
                                        if (otherRoomDeviceList.get(j).getDevId().equals(addDeviceBean.getDevId())) {
                                            // Removing by index and breaking at once avoids
                                            // changing the list while iterating over it; only the
                                            // first match per room is removed.
                                            otherRoomDeviceList.remove(j);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        EventBusUtil.post(new TuyaRoomDeviceListChangedEvent(homeId));
                        saveChanges();
                    }

                    @Override
                    public void onError(String s, String s1) {
                        dismissLoading();
                        T.showLong(s1);
                    }
                });
                return;
            }
        }

        // The reverse check: a device that is now in the exclusive list but still in the saved
        // list gets removed. If the saved list is A, B and the user deleted B, then B is removed
        // here.
        for (DeviceBean removeDeviceBean : mExclusiveDevices) {
            boolean includedDevicesExist = false;
            for (DeviceBean existingDeviceBean : roomBean.getDeviceList()) {
                if (existingDeviceBean.getDevId().equals(removeDeviceBean.getDevId())) {
                    includedDevicesExist = true;
                    break;
                }
            }
            if (includedDevicesExist) {
                final String removeDevId = removeDeviceBean.getDevId();
                TuyaRoomApi.removeDevice(roomId, removeDevId, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        // Removes the entry by index and breaks right away, which avoids changing
                        // the list during iteration.
                        for (int i = 0; i < roomBean.getDeviceList().size(); i++) {
                            DeviceBean deviceBean = roomBean.getDeviceList().get(i);
                            if (removeDevId.equals(deviceBean.getDevId())) {
                                roomBean.getDeviceList().remove(i);
                                break;
                            }
                        }
                        EventBusUtil.post(new TuyaRoomDeviceListChangedEvent(homeId));
                        saveChanges();
                    }

                    @Override
                    public void onError(String s, String s1) {
                        dismissLoading();
                        T.showLong(s1);
                    }
                });
                return;
            }
        }

        // 检测设备顺序是否需要改变
        boolean deviceSequenceModified = false;
        // By this point additions and removals are done, so both lists hold the same ids and only
        // positions are compared. With saved A, B and working B, A, index 0 differs, so a sort is
        // sent.
        if (roomBean.getDeviceList().size() > 0) {
            for (int i = 0; i < roomBean.getDeviceList().size() && !deviceSequenceModified; i++) {
                deviceSequenceModified = !roomBean.getDeviceList().get(i).getDevId().equals(mIncludedDevices.get(i).getDevId());
            }
        }

        if (deviceSequenceModified) {
            TuyaRoomApi.sortRoomDeviceList(roomId, mIncludedDevices, new IResultCallback() {
                @Override
                public void onError(String errorCode, String errorMessage) {
                    dismissLoading();
                    T.showLong(errorMessage);
                }

                @Override
                public void onSuccess() {
                    // Copying the working order into the cache means the re-entrant pass finds no
                    // difference.
                    roomBean.getDeviceList().clear();
                    roomBean.getDeviceList().addAll(mIncludedDevices);
                    EventBusUtil.post(new TuyaRoomDeviceListChangedEvent(homeId));
                    saveChanges();
                }
            });
            return;
        }
        // Reached only on a pass that started no request.
        dismissLoading();
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.containerRoomName) {
            // The dialog opens prefilled with the current label. Blank or whitespace-only input is
            // rejected. An accepted name only changes the label until save.
            DialogUtil.showEditTextDialog(this, getString(R.string.room_name), vb.tvRoomName.getText().toString(), new DialogUtil.Callback<CharSequence>() {
                @Override
                public void onResult(CharSequence sequence) {
                    if (TextUtils.isEmpty(sequence.toString().trim())) {
                        T.showLong(R.string.rm_room_name_empty);
                    } else {
                        vb.tvRoomName.setText(sequence);
                        TuyaRoomDetailActivity.this.mIsModified = true;
                    }
                }
            });
        }
    }

    public class MyIncludedDevicesAdapter extends BaseRecyclerViewAdapter<DeviceBean> {

        /**
         * The list is shared with the activity, which changes it directly and then notifies the
         * adapter.
         */
        public MyIncludedDevicesAdapter(@NonNull List<DeviceBean> list) {
            super(list);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<DeviceBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyIncludedDevicesViewHolder(parent);
        }
    }

    public class MyIncludedDevicesViewHolder extends VBBaseRecyclerViewViewHolder<DeviceBean, ItemRoomIncludedDeviceBinding>
            implements View.OnClickListener, View.OnTouchListener {

        @SuppressLint("ClickableViewAccessibility")
        public MyIncludedDevicesViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemRoomIncludedDeviceBinding.class);
            vb.btnDelete.setOnClickListener(this);
            vb.ivDragToSort.setOnTouchListener(this);
            // Delete and drag controls appear only for users with room-management rights.
            vb.btnDelete.setVisibility(canRoomManagement ? View.VISIBLE : View.GONE);
            vb.ivDragToSort.setVisibility(canRoomManagement ? View.VISIBLE : View.GONE);
        }

        @Override
        public void refreshViews() {
            vb.ivIcon.loadNetworkImage(item.getIconUrl());
            vb.tvName.setText(item.getName());
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnDelete) {
                // After removing the device from the working list, the exclusive list is rebuilt
                // so the device shows up again as addable.
                mIncludedDevices.remove(item);
                mIncludedAdapter.notifyDataSetChanged();
                reloadExclusiveDevices();
                mExclusiveAdapter.notifyDataSetChanged();
                TuyaRoomDetailActivity.this.mIsModified = true;
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Starting the drag on ACTION_DOWN on the handle begins reordering at once, with no
            // long press. Returning true consumes every touch on the handle.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mIncludedItemTouchHelper.startDrag(this);
            }
            return true;
        }
    }

    public class MyExclusiveDevicesAdapter extends BaseRecyclerViewAdapter<DeviceBean> {

        public MyExclusiveDevicesAdapter(@NonNull List<DeviceBean> list) {
            super(list);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<DeviceBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyExclusiveDevicesViewHolder(parent);
        }
    }

    public class MyExclusiveDevicesViewHolder extends VBBaseRecyclerViewViewHolder<DeviceBean, ItemRoomExclusiveDeviceBinding>
            implements View.OnClickListener {

        public MyExclusiveDevicesViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemRoomExclusiveDeviceBinding.class);
            vb.btnAdd.setOnClickListener(this);
            vb.btnAdd.setVisibility(canRoomManagement ? View.VISIBLE : View.GONE);
        }

        @Override
        public void refreshViews() {
            // The label becomes "Name (Room)" when the device is in another room, for example
            // "Lamp (Kitchen)"; without another room it is the bare name.
            String roomName = getRoomName();
            TuyaSdkUtil.displayDeviceIcon(item, vb.ivIcon);
            vb.tvName.setText(item.getName());
            if (!TextUtils.isEmpty(roomName)) {
                vb.tvName.setText(String.format("%s (%s)", vb.tvName.getText(), roomName));
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnAdd) {
                // The device moves to the end of the included list. No rebuild of the exclusive
                // list is needed, because the item was moved directly.
                mExclusiveDevices.remove(item);
                mExclusiveAdapter.notifyDataSetChanged();
                mIncludedDevices.add(item);
                mIncludedAdapter.notifyDataSetChanged();
                TuyaRoomDetailActivity.this.mIsModified = true;
            }
        }

        // 返回设备所在的其它房间的名称
        private String getRoomName() {
            // Searches the cached rooms other than this one and returns the first room that holds
            // the device. It returns null when no other room holds it, which leaves the label
            // without a suffix.
            for (RoomBean bean : homeDetail.getRooms()) {
                if (bean.getRoomId() != roomId) {
                    for (DeviceBean deviceBean : bean.getDeviceList()) {
                        if (deviceBean.getDevId().equals(item.getDevId())) {
                            return bean.getName();
                        }
                    }
                }
            }
            return null;
        }
    }
}
