/*
 * Lets the user create a new home from a name, an optional location and a list of rooms. The room
 * list starts from a resource array with every entry ticked, and rooms added on another screen
 * come back through onActivityResult under request code 1. On save, only the ticked rooms are sent
 * to TuyaHomeApi.createHome. On success the home is appended to TuyaSdkUtil.homes, made current if
 * no home is current yet, a TuyaHomeListChangedEvent is posted, and the screen closes. The data
 * list is shared by the adapter, the add-room result and the save step.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ActivityCreateTuyaHomeBinding;
import com.fenterex.home.iot.databinding.ItemCreateHomeRoomBinding;
import com.fenterex.home.iot.event.tuya.TuyaHomeListChangedEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.PickerViewUtil;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DialogUtil;
import org.hg.lib.util.ExtraUtil;
import org.me.tuya_lib.TuyaHomeApi;

@Route(path = "/home/CreateTuyaHomeActivity")
public class CreateTuyaHomeActivity extends VBBaseActivity<ActivityCreateTuyaHomeBinding> implements View.OnClickListener {
    /**
     * One room row: the name as shown and sent, and whether it is included in the new home; rows
     * start ticked, so every room is sent unless the user unticks it.
     */
    public static class MyData {
        public String text;
        public boolean checked;

        public MyData(String text) {
            this.text = text;
            this.checked = true;
        }
    }

    /**
     * Backing list for the adapter and the source of room names on save; its order is both the
     * display order and the order the names are sent in.
     */
    public final List<MyData> data = new ArrayList<>();

    /**
     * The whole row is the tap target; a tap flips the item's own flag and redraws only this row,
     * so the adapter is not notified.
     */
    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<MyData, ItemCreateHomeRoomBinding> implements View.OnClickListener {
        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemCreateHomeRoomBinding.class);
            itemView.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            vb.tvName.setText(item.text);
            vb.ivCheckState.setImageResource(item.checked ? R.drawable.ic_checkbox_circle_checked_20 : R.drawable.ic_checkbox_circle_unchecked_20);
        }

        @Override
        public void onClick(View v) {
            if (v == itemView) {
                item.checked = !item.checked;
                refreshViews();
            }
        }
    }

    public class MyAdapter extends BaseRecyclerViewAdapter<MyData> {
        public MyAdapter(@NonNull List<MyData> data) {
            super(data);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<MyData> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(parent);
        }
    }

    public MyAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vb.btnHomeName.setOnClickListener(this);
        vb.btnHomeLocation.setOnClickListener(this);
        vb.btnAddRoom.setOnClickListener(this);

        // Each default room becomes a ticked row in resource order.
        String[] rooms = getResources().getStringArray(R.array.hm_default_rooms);
        for (String room : rooms) {
            this.data.add(new MyData(room));
        }
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is kept in a field so onActivityResult can call notifyDataSetChanged after
        // appending a room.
        vb.recyclerView.setAdapter(adapter = new MyAdapter(data));

        setTitleRightText(R.string.common_save);
    }

    @Override
    public void onClickTitleRight() {
        // A blank name stops the save with a message; the location may be empty and is then sent
        // as an empty string.
        String name = vb.tvHomeName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            com.fenterex.home.iot.util.T.showLong(R.string.hm_empty_home_name);
            return;
        }

        String location = vb.tvHomeLocation.getText().toString().trim();

        // Collects only the ticked rows, in list order; if every row is unticked, an empty list is
        // sent.
        List<String> rooms = new ArrayList<>();
        for (MyData room : data) {
            if (room.checked) {
                rooms.add(room.text);
            }
        }

        showLoading();
        TuyaHomeApi.createHome(name, 0L, 0L, location, rooms, new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                dismissLoading();
                // The new home is always appended to the shared list, but it becomes current only
                // when none is current; setCurrentHome has to run before
                // getCurrentHome().getHomeId() so the detail fetch uses the new home's id.
                TuyaSdkUtil.homes.add(homeBean);
                if (null == TuyaSdkUtil.getCurrentHome()) {
                    TuyaSdkUtil.setCurrentHome(homeBean);
                    TuyaSdkUtil.getTuyaHomeDetail(TuyaSdkUtil.getCurrentHome().getHomeId());
                }
                // Posted before finish so listeners of the home list can refresh while this screen
                // closes.
                EventBusUtil.post(new TuyaHomeListChangedEvent());
                finish();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // On failure the screen stays open with its inputs intact, so the user can retry.
                dismissLoading();
                com.fenterex.home.iot.util.T.showLong(errorMessage);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnHomeName: {
                // The dialog is prefilled with the current name; a blank entry shows a message and
                // keeps the previous name.
                DialogUtil.showEditTextDialog(this, getString(R.string.hm_input_home_name),
                        vb.tvHomeName.getText().toString(), new DialogUtil.Callback<CharSequence>() {
                            @Override
                            public void onResult(CharSequence info) {
                                String name = info.toString().trim();
                                if (TextUtils.isEmpty(name)) {
                                    com.fenterex.home.iot.util.T.showLong(R.string.hm_empty_home_name);
                                    return;
                                }
                                vb.tvHomeName.setText(name);
                            }
                        });
                break;
            }
            case R.id.btnHomeLocation: {
                PickerViewUtil.showCityPicker(this, new PickerViewUtil.OnCityPickedListener() {
                    @Override
                    public void onCityPicked(PickerViewUtil.AddressBean province, PickerViewUtil.AddressBean city, PickerViewUtil.AddressBean county) {
                        // Joins the three picked names with single spaces, for example province
                        // "A", city "B", county "C" gives "A B C".
                        vb.tvHomeLocation.setText(String.format("%s %s %s", province.name, city.name, county.name));
                    }
                });
                break;
            }

            case R.id.btnAddRoom: {
                // Sends the names of all rows, ticked or not, to the add-room screen; request code
                // 1 must match the case in onActivityResult.
                int size = data.size();
                String[] names = new String[size];
                for (int i = 0; i < size; i++) {
                    names[i] = data.get(i).text;
                }
                ARouterUtil.navigationToAddTuyaRoomActivityForCreateHome(this, true, names, 1);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so no row is added.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // 添加房间
            case 1: {
                // A missing or empty roomName adds nothing; otherwise the room is appended as a
                // ticked row at the end and the list is redrawn.
                String roomName = ExtraUtil.getStringExtra(data, "roomName", null);
                if (!TextUtils.isEmpty(roomName)) {
                    this.data.add(new MyData(roomName));
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
