/*
 * Lets the user name a new room by typing or by tapping a recommended name, which copies that name
 * into the input. Saving from the title bar works in two modes. When forCreateHome is set, the
 * name is checked against existNames and returned to the caller as the roomName result extra, with
 * no network call. Otherwise TuyaRoomApi adds the room to homeId, the local cache is updated, and
 * a TuyaRoomListChangedEvent is posted.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ActivityAddTuyaRoomBinding;
import com.fenterex.home.iot.databinding.ItemRoomNameBinding;
import com.fenterex.home.iot.event.tuya.TuyaRoomListChangedEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.T;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.hg.lib.util.JsonUtil;
import org.me.tuya_lib.TuyaRoomApi;

/**
 * Description: 自定义房间名称页
 */
@Route(path = "/room/AddTuyaRoomActivity")
public class AddTuyaRoomActivity extends VBBaseActivity<ActivityAddTuyaRoomBinding> implements View.OnClickListener {

    //是否是创建新家时添加房间，若是，则点击保存后将结果返回上一页
    @Autowired
    public boolean forCreateHome;

    @Autowired
    public long homeId;

    /**
     * JSON array of room names already taken, decoded only when saving in forCreateHome mode.
     */
    @Autowired(name = "existNames")
    public String existNames;

    /**
     * Holds the recommended names loaded from the rm_recommend_names array.
     */
    public final List<String> data = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();

        setTitleRightText(R.string.common_save);

        Collections.addAll(data, getResources().getStringArray(R.array.rm_recommend_names));

        // Clears the flow layout, then adds one clickable chip per recommended name.
        vb.flRecommendRooms.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            String name = data.get(i);
            ItemRoomNameBinding itemBinding = ItemRoomNameBinding.inflate(LayoutInflater.from(this), vb.flRecommendRooms, false);
            itemBinding.tvText.setText(name);
            itemBinding.tvText.setOnClickListener(this);
            vb.flRecommendRooms.addView(itemBinding.getRoot());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every chip shares the tvText id, so the id check plus the cast to TextView picks up
        // whichever chip was tapped.
        if (R.id.tvText == id) {
            TextView tv = (TextView) v;
            vb.etRoomName.setText(tv.getText());
        }
    }

    @Override
    public void onClickTitleRight() {
        final String roomName = vb.etRoomName.getText().toString().trim();
        if (TextUtils.isEmpty(roomName)) {
            T.showLong(R.string.rm_room_name_empty);
            return;
        }

        //创建新家时添加房间
        if (forCreateHome) {
            if (existNames != null) {
                List<String> exists = JsonUtil.fromJsonArray(existNames, String.class);
                for (String name : exists) {
                    // Exact, case-sensitive match against the trimmed input; a duplicate shows a
                    // message and keeps the screen open.
                    if (name.equals(roomName)) {
                        T.showLong(R.string.rm_exist_room_name);
                        return;
                    }
                }

                // This local Intent is the result; the caller reads roomName from it when the
                // result is RESULT_OK.
                Intent data = new Intent();
                data.putExtra("roomName", roomName);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
            return;
        }

        showLoading();
        TuyaRoomApi.addRoom(homeId, roomName, getLifecycle(), new ITuyaRoomResultCallback() {
            @Override
            public void onSuccess(RoomBean bean) {
                dismissLoading();
                // Gives the new room an empty device list before onAddRoom puts it into the cache.
                bean.setDeviceList(new ArrayList<>());
                TuyaSdkUtil.onAddRoom(homeId, bean);
                // Posted after the cache update, so listeners reading the cache for homeId find
                // the new room.
                EventBusUtil.post(new TuyaRoomListChangedEvent(homeId));
                finish();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                dismissLoading();
                T.showLong(errorMsg);
            }
        });
    }
}
