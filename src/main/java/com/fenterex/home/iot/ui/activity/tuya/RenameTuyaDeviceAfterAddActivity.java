/*
 * Lets the user name a just-added device and choose its room, then saves both through the Tuya
 * APIs. onCreate closes the screen unless devId is set, the cached home for homeId exists and the
 * device is found; it then fills the name field and loads the home's rooms, preselecting the
 * first. The next button runs saveName, which renames only when the trimmed name differs, then
 * saveRoom, which assigns the room if one is chosen, then saveDone, which closes the screen. An
 * error at either save step shows a toast and keeps the screen open.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.constant.Config;
import com.fenterex.home.iot.databinding.ActivityRenameTuyaDeviceAfterAddBinding;
import com.fenterex.home.iot.event.tuya.TuyaDeviceRenameEvent;
import com.fenterex.home.iot.event.tuya.TuyaRoomDeviceListChangedEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.dialog.RoomChoicePopupWindow;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.fenterex.home.iot.util.T;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.util.UIUtil;
import org.me.tuya_lib.TuyaApi;
import org.me.tuya_lib.TuyaRoomApi;

@Route(path = "/bind/RenameTuyaDeviceAfterAddActivity")
public class RenameTuyaDeviceAfterAddActivity extends VBBaseActivity<ActivityRenameTuyaDeviceAfterAddBinding> implements View.OnClickListener {

    @Autowired
    public long homeId;
    @Autowired
    public String devId;

    /**
     * Filled once from the cached home; currentRoom stays null when the home has no rooms, and
     * saveRoom then skips room assignment.
     */
    public final List<RoomBean> roomBeans = new ArrayList<>();
    public RoomBean currentRoom;
    public DeviceBean deviceBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        // Each failed precondition here closes the screen before any listener is set.
        if (TextUtils.isEmpty(devId)) {
            finish();
        } else {
            HomeBean homeBean = TuyaSdkUtil.getCachedHomeDetail(homeId);
            if (homeBean == null) {
                finish();
            } else {
                deviceBean = TuyaSdkUtil.getCurrentHomeDevice(devId);
                if (deviceBean == null) {
                    finish();
                } else {
                    UIUtil.setEditTextMaxLength(vb.etDeviceName, Config.TUYA_MAX_DEVICE_NAME_LENGTH);
                    vb.tvRoomName.setOnClickListener(this);
                    vb.btnNext.setOnClickListener(this);
                    roomBeans.addAll(homeBean.getRooms());
                    vb.etDeviceName.setText(deviceBean.getName());
                    if (roomBeans.size() != 0) {
                        currentRoom = roomBeans.get(0);
                        vb.tvRoomName.setText(currentRoom.getName());
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRoomName:
                // With no rooms there is nothing to pick, so a toast is shown instead of the
                // popup.
                if (roomBeans.size() == 0) {
                    T.showLong(R.string.add_device_no_rooms);
                } else {
                    new RoomChoicePopupWindow(this, roomBeans, new RoomChoicePopupWindow.OnRoomChoicedListener() {
                        @Override
                        public void onRoomChoiced(RoomBean room) {
                            currentRoom = room;
                            vb.tvRoomName.setText(currentRoom.getName());
                        }
                    }).showAsPopup();
                }
                break;
            case R.id.btnNext:
                saveName();
                break;
            default:
                break;
        }
    }

    private void saveName() {
        // Trimmed before the comparison, so "Lamp " with a current name of "Lamp" counts as
        // unchanged and goes straight to saveRoom without a rename request.
        String name = vb.etDeviceName.getText() == null ? "" : vb.etDeviceName.getText().toString().trim();
        if (name.equals(deviceBean.getName())) {
            saveRoom();
        } else {
            showLoading();
            TuyaApi.renameDevice(devId, name, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    dismissLoading();
                    T.showLong(error);
                }

                @Override
                public void onSuccess() {
                    // The cached bean is updated before the event is posted, so listeners see the
                    // new name; the loading indicator stays up while saveRoom continues the chain.
                    deviceBean.setName(name);
                    EventBusUtil.post(new TuyaDeviceRenameEvent(deviceBean));
                    saveRoom();
                }
            });
        }
    }

    private void saveRoom() {
        if (currentRoom == null) {
            saveDone();
        } else {
            showLoading();
            TuyaRoomApi.addDevice(currentRoom.getRoomId(), devId, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    T.showLong(error);
                    dismissLoading();
                }

                @Override
                public void onSuccess() {
                    // The local cache is updated only after the server accepts the assignment, and
                    // then listeners for that home are told that the room device list changed.
                    TuyaSdkUtil.onRoomAddDevice(homeId, currentRoom.getRoomId(), deviceBean.getDevId());
                    EventBusUtil.post(new TuyaRoomDeviceListChangedEvent(homeId));
                    saveDone();
                }
            });
        }
    }

    /**
     * Ends both success paths; the error paths dismiss loading themselves and stay on this screen.
     */
    private void saveDone() {
        dismissLoading();
        finish();
    }
}
