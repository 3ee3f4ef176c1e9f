/*
 * Lets a member view, reorder, add and delete the rooms of one Tuya home, starting from the cached
 * HomeBean found by the injected homeId. The activity keeps its own rooms list. The adapter and
 * the drag callback both use it as their backing list and edit it in place, while checkedMap holds
 * which rooms are ticked for deletion. The title-right button toggles edit mode, or, in edit mode
 * after a drag, sends the new order to the server. After a successful sort or delete, the cached
 * home's room list is overwritten with rooms and a TuyaRoomListChangedEvent is posted so listeners
 * reload.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.fenterex.home.iot.databinding.ActivityTuyaRoomManagementBinding;
import com.fenterex.home.iot.databinding.ItemRoomManagementBinding;
import com.fenterex.home.iot.event.tuya.TuyaRoomListChangedEvent;
import com.fenterex.home.iot.event.tuya.TuyaRoomNameChangedEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.T;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.HGItemTouchCallback;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DialogUtil;
import org.me.tuya_lib.TuyaRoomApi;
import org.me.tuya_lib.role.TuyaRoleUtil;

/**
 * 涂鸦-房间管理
 */
@Route(path = "/room/TuyaRoomManagementActivity")
public class TuyaRoomManagementActivity extends VBBaseActivity<ActivityTuyaRoomManagementBinding> implements View.OnClickListener {

    /**
     * Filled from the "homeId" intent extra by injectARouter(); it stays 0 when the extra is
     * absent.
     */
    @Autowired
    public long homeId;

    /**
     * Cached home detail; onCreate finishes the activity when none is cached, so the later methods
     * read it without a null check.
     */
    public HomeBean homeBean;

    /**
     * True while rows show tick circles and drag handles; flipped by the title-right button.
     */
    public boolean mIsEditing;

    /**
     * Set once any row is moved by drag in the current edit session; only then does saving call
     * the sort API.
     */
    public boolean mIsDraged;

    public ItemTouchHelper mItemTouchHelper;
    public MyAdapter adapter;

    /**
     * Working copy of the home's rooms, shared by the adapter and the drag callback, so a drag
     * reorders this list directly.
     */
    public final List<RoomBean> rooms = new ArrayList<>();

    /**
     * Tick state for deletion, keyed by the RoomBean instances held in rooms; a missing key means
     * unticked.
     */
    public final Map<RoomBean, Boolean> checkedMap = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before homeId is read on the next line, because injection is what sets it.
        injectARouter();
        homeBean = TuyaSdkUtil.getCachedHomeDetail(homeId);
        if (homeBean == null) {
            finish();
            return;
        }
        // A separate list, so edits here reach the cached home only when a save or delete
        // succeeds.
        rooms.addAll(homeBean.getRooms());

        vb.btnAddRoom.setOnClickListener(this);
        vb.btnDelete.setOnClickListener(this);
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerView.setAdapter(adapter = new MyAdapter(rooms));
        // The anonymous subclass only records that a move happened, then lets HGItemTouchCallback
        // do the reorder.
        mItemTouchHelper = new ItemTouchHelper(new HGItemTouchCallback(this, adapter, rooms) {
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
        // Saving needs edit mode, more than one room and an actual drag. Otherwise the button just
        // flips edit mode and clears ticks and the drag flag, so no unsaved order is ever left
        // behind.
        if (mIsEditing && rooms.size() > 1 && mIsDraged) {
            // Room ids in the current on-screen order; for example, after dragging room B above A,
            // the list sent is [B, A].
            List<Long> roomIds = new ArrayList<>();
            for (RoomBean bean : rooms) {
                roomIds.add(bean.getRoomId());
            }
            showLoading();
            TuyaRoomApi.sortRoom(homeId, roomIds, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    dismissLoading();
                    T.showLong(error);
                }

                @Override
                public void onSuccess() {
                    dismissLoading();
                    mIsEditing = false;
                    mIsDraged = false;
                    // Mirrors the saved order into the cached home so later reads of getRooms()
                    // see it.
                    homeBean.getRooms().clear();
                    homeBean.getRooms().addAll(rooms);
                    // Subscribers such as onTuyaRoomListChangedEvent reload their rooms from the
                    // cache that was just updated.
                    EventBusUtil.post(new TuyaRoomListChangedEvent(homeId));
                    refreshViews();
                }
            });
        } else {
            mIsEditing = !mIsEditing;
            mIsDraged = false;
            checkedMap.clear();
            refreshViews();
        }
    }

    private void refreshViews() {
        // Users without room-management rights get no edit controls: only the delete button is
        // hidden, and the title text is left unset.
        if (TuyaRoleUtil.getHomeRole(homeBean).canRoomManagement) {
            setTitleRightText(mIsEditing ? R.string.common_save : R.string.common_edit);
            vb.btnAddRoom.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
            // Rebinds every row so the holders pick up the new mIsEditing state.
            adapter.notifyDataSetChanged();
            vb.btnDelete.setVisibility(mIsEditing ? View.VISIBLE : View.GONE);
        } else {
            vb.btnDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAddRoom) {
            if (homeBean != null) {
                ARouterUtil.navigationToAddTuyaRoomActivity(homeBean.getHomeId());
            }
        } else if (v.getId() == R.id.btnDelete) {
            DialogUtil.showConfirmDialog(this, getString(R.string.rm_confirm_to_delete_room), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Deletion walks rooms from position 0, and only after the positive button
                        // is pressed.
                        deleteRooms(0);
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTuyaRoomListChangedEvent(TuyaRoomListChangedEvent event) {
        // Events for other homes are ignored; the reload replaces rooms with the cached order.
        if (event.homeId == homeId) {
            rooms.clear();
            rooms.addAll(homeBean.getRooms());
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTuyaRoomNameChangedEvent(TuyaRoomNameChangedEvent event) {
        // Only redraws the rows; rooms is not reloaded.
        adapter.notifyDataSetChanged();
    }

    /**
     * Deletes every ticked room one at a time, chaining through callbacks; index is the next
     * position to check. After a successful delete, the same index is checked again because the
     * following room has shifted into it. Example: with rooms [A,B,C] and A and C ticked, index 0
     * deletes A, leaving [B,C]; index 0 skips B; index 1 deletes C; index 2 ends the walk.
     */
    private void deleteRooms(final int index) {
        showLoading();

        if (index < rooms.size()) {
            RoomBean roomBean = rooms.get(index);
            if (Boolean.TRUE.equals(checkedMap.get(roomBean))) {
                TuyaRoomApi.removeRoom(homeId, roomBean.getRoomId(), new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        // An error stops the walk: rooms already deleted stay deleted, and the
                        // remaining ticks are kept.
                        dismissLoading();
                        T.showLong(error);
                    }

                    @Override
                    public void onSuccess() {
                        // Finds the room again by id rather than trusting the index.
                        for (int i = 0; i < rooms.size(); i++) {
                            if (roomBean.getRoomId() == rooms.get(i).getRoomId()) {
                                rooms.remove(i);
                                break;
                            }
                        }

                        homeBean.getRooms().clear();
                        homeBean.getRooms().addAll(rooms);
                        adapter.notifyDataSetChanged();
                        EventBusUtil.post(new TuyaRoomListChangedEvent(homeId));

                        deleteRooms(index);
                    }
                });
            } else {
                deleteRooms(index + 1);
            }
        } else {
            // Past the end of the list, every ticked room has been handled, so the ticks are
            // cleared.
            dismissLoading();
            checkedMap.clear();
        }
    }


    /**
     * Adapter over the shared rooms list; every row uses MyViewHolder.
     */
    public class MyAdapter extends BaseRecyclerViewAdapter<RoomBean> {
        public MyAdapter(@NonNull List<RoomBean> data) {
            super(data);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<RoomBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(parent);
        }
    }


    /**
     * Row for one room. Outside edit mode, tapping the row opens its detail. The circle toggles
     * its tick, and pressing the handle starts a drag.
     */
    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<RoomBean, ItemRoomManagementBinding> implements View.OnClickListener, View.OnTouchListener {

        @SuppressLint("ClickableViewAccessibility")
        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemRoomManagementBinding.class);
            vb.containerOfItem.setOnClickListener(this);
            vb.ivChecked.setOnClickListener(this);
            vb.ivDragToSort.setOnTouchListener(this);
        }

        @Override
        public void refreshViews() {
            // Row taps are disabled in edit mode so ticking or dragging never navigates away.
            vb.containerOfItem.setClickable(!mIsEditing);
            vb.tvName.setText(item.getName());
            if (mIsEditing) {
                vb.ivChecked.setVisibility(View.VISIBLE);
                vb.ivDragToSort.setVisibility(View.VISIBLE);
                // A missing map entry counts as unticked.
                Boolean isChecked = checkedMap.get(item);
                if (isChecked == null) {
                    isChecked = false;
                }
                vb.ivChecked.setImageResource(isChecked ? R.drawable.ic_checkbox_circle_checked_20 : R.drawable.ic_checkbox_circle_unchecked_20);
            } else {
                vb.ivChecked.setVisibility(View.GONE);
                vb.ivDragToSort.setVisibility(View.GONE);
            }
            vb.tvName.setText(item.getName());
            // The divider is hidden only under the last row.
            vb.divider.setVisibility(isLastItem() ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            if (R.id.containerOfItem == v.getId()) {
                ARouterUtil.navigationToTuyaRoomDetailActivity(homeId, item.getRoomId());
            } else if (R.id.ivChecked == v.getId()) {
                // Toggles from unticked when the room has no entry yet.
                Boolean checked = checkedMap.get(item);
                if (checked == null) {
                    checked = false;
                }
                checked = !checked;
                checkedMap.put(item, checked);
                // Updates only this row's icon instead of rebinding the whole list.
                vb.ivChecked.setImageResource(checked ? R.drawable.ic_checkbox_circle_checked_20 : R.drawable.ic_checkbox_circle_unchecked_20);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A drag begins on touch-down on the handle, without a long press; returning true
            // consumes every touch on the view.
            if (v.getId() == R.id.ivDragToSort) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mItemTouchHelper.startDrag(this);
                }
            }
            return true;
        }
    }
}
