/*
 * Shows one Tuya home's name, location, room count and member list, and lets the user edit, delete
 * or leave it, depending on their role. onCreate resolves homeId against the shared
 * TuyaSdkUtil.homes list. It then uses cached home details or requests them, and the reply arrives
 * as a GetTuyaHomeDetailEvent that in turn starts the member query. Name and location edits only
 * change the on-screen text and flag the page as modified; saveChanges sends both to the server,
 * updates the shared home entries and broadcasts UpdateTuyaHomeEvent. EventBus subscribers keep
 * the rooms and data lists in step with changes made on other screens.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.annotation.SuppressLint;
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
import com.fenterex.home.iot.databinding.ActivityTuyaHomeDetailBinding;
import com.fenterex.home.iot.databinding.ItemHomeDetailMemberBinding;
import com.fenterex.home.iot.event.tuya.AddTuyaMemberEvent;
import com.fenterex.home.iot.event.tuya.DeleteOrQuitHomeEvent;
import com.fenterex.home.iot.event.tuya.GetTuyaHomeDetailEvent;
import com.fenterex.home.iot.event.tuya.RemoveTuyaMemberEvent;
import com.fenterex.home.iot.event.tuya.TuyaMemberUpdateEvent;
import com.fenterex.home.iot.event.tuya.TuyaRoomListChangedEvent;
import com.fenterex.home.iot.event.tuya.UpdateTuyaHomeEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.PickerViewUtil;
import com.fenterex.home.iot.util.T;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DialogUtil;
import org.me.tuya_lib.TuyaHomeApi;
import org.me.tuya_lib.TuyaMemberApi;
import org.me.tuya_lib.role.TuyaHomeRole;
import org.me.tuya_lib.role.TuyaRoleUtil;

@Route(path = "/home/TuyaHomeDetailActivity")
public class TuyaHomeDetailActivity extends VBBaseActivity<ActivityTuyaHomeDetailBinding> implements View.OnClickListener {
    /**
     * Filled from the intent by injectARouter(); it must be set before onCreate searches the home
     * list.
     */
    @Autowired public long homeId;

    /**
     * Members shown in the list. The adapter is built over this same list, so every change here is
     * followed by notifyDataSetChanged.
     */
    public final List<MemberBean> data = new ArrayList<>();
    public MyRoomAdapter adapter;
    /**
     * Used here only for its size, which is shown as the room count.
     */
    public final List<RoomBean> rooms = new ArrayList<>();
    /**
     * Starts as the matching entry of TuyaSdkUtil.homes and may be replaced by a cached or freshly
     * fetched detailed HomeBean. Role, rooms and save results are read from or written to
     * whichever object it holds at the time.
     */
    public HomeBean homeBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the lookup below, which compares against homeId.
        injectARouter();

        for(HomeBean homeBean : TuyaSdkUtil.homes){
            if(homeBean.getHomeId() == homeId){
                this.homeBean = homeBean;
                break;
            }
        }
        // An id not found in the shared list ends the screen before any view is wired, so the rest
        // of onCreate can assume homeBean is non-null.
        if(homeBean == null){
            finish();
            return;
        }

        vb.btnHomeName.setOnClickListener(this);
        vb.btnRoomManagement.setOnClickListener(this);
        vb.btnHomeLocation.setOnClickListener(this);
        vb.btnAddMember.setOnClickListener(this);
        vb.btnDeleteHome.setOnClickListener(this);

        // The role flags decide which rows show an arrow and accept clicks. setClickable runs
        // after setOnClickListener, which itself makes a view clickable, so the role flag wins.
        TuyaHomeRole role = TuyaRoleUtil.getHomeRole(homeBean);

        vb.tvHomeName.setText(homeBean.getName());
        vb.tvHomeLocation.setText(homeBean.getGeoName());
        // Role 2 is the value that gets the owner label in the member rows; that role deletes the
        // home, and any other role leaves it.
        vb.btnDeleteHome.setText(homeBean.getRole() == 2 ? R.string.hm_delete_home : R.string.hm_quit_home);

        vb.ivHomeNameArrow.setVisibility(role.canRename ? View.VISIBLE : View.GONE);
        vb.btnHomeName.setClickable(role.canRename);

        vb.ivHomeRoomNumberArrow.setVisibility(role.canRoomManagement ? View.VISIBLE : View.GONE);
        vb.btnRoomManagement.setClickable(role.canRoomManagement);

        vb.ivHomeLocationArrow.setVisibility(role.canChangeLocation ? View.VISIBLE : View.GONE);
        vb.btnHomeLocation.setClickable(role.canChangeLocation);

        // The add-member row and its divider are hidden entirely rather than just made
        // unclickable.
        vb.dividerOfAddMember.setVisibility(role.canAddMember ? View.VISIBLE : View.GONE);
        vb.btnAddMember.setVisibility(role.canAddMember ? View.VISIBLE : View.GONE);

        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerView.setAdapter(adapter = new MyRoomAdapter(data));

        // With cached details, the room count is shown at once and only members are loaded.
        // Otherwise the detail request runs first and the member load follows in
        // onGetTuyaHomeDetailEvent. The loading indicator shown on either path is dismissed by
        // loadHomeMembers' callbacks.
        HomeBean homeBeanWithDetails = TuyaSdkUtil.getCachedHomeDetail(homeBean.getHomeId());
        if(homeBeanWithDetails != null){
           this.homeBean = homeBeanWithDetails;
           rooms.addAll(homeBeanWithDetails.getRooms());
           vb.tvRoomNumber.setText(getString(R.string.hm_n_rooms, rooms.size()));
           showLoading();
           loadHomeMembers();
        }else {
            getHomeDetails();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnHomeName:{
                DialogUtil.showEditTextDialog(this, getString(R.string.hm_input_home_name), vb.tvHomeName.getText().toString(), new DialogUtil.Callback<CharSequence>() {
                    @Override
                    public void onResult(CharSequence result) {
                        // Whitespace is trimmed first, so input of only spaces is rejected as
                        // empty; "  Home  " becomes "Home".
                        String name = result.toString().trim();
                        if(TextUtils.isEmpty(name)){
                            T.showLong(R.string.hm_empty_home_name);
                        }else{
                            // Only the text view changes here. saveChanges later reads the name
                            // back from it, after the user taps the title-bar Save text set below.
                            vb.tvHomeName.setText(name);
                            mIsModified = true;
                            setTitleRightText(R.string.common_save);
                        }
                    }
                });
                break;
            }
            case R.id.btnRoomManagement:{
                ARouterUtil.navigationToTuyaRoomManagementActivity(homeBean.getHomeId());
                break;
            }
            case R.id.btnHomeLocation:{
                PickerViewUtil.showCityPicker(this, new PickerViewUtil.OnCityPickedListener() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onCityPicked(PickerViewUtil.AddressBean p, PickerViewUtil.AddressBean c, PickerViewUtil.AddressBean d) {
                        // The three picked names are joined with single spaces, so names p, c and
                        // d become "p c d"; this text is sent as the geo name on save.
                        vb.tvHomeLocation.setText(String.format("%s %s %s", p.name, c.name, d.name));
                        mIsModified = true;
                        setTitleRightText(R.string.common_save);
                    }
                });
                break;
            }
            case R.id.btnAddMember:{
                // The new member comes back through AddTuyaMemberEvent and is appended in
                // onAddTuyaMemberEvent.
                ARouterUtil.navigationToAddTuyaMemberActivity(homeId);
                break;
            }
            case R.id.btnDeleteHome:{
                // Uses the same role check as the button text set in onCreate.
                if(homeBean.getRole() == 2){
                    DialogUtil.showConfirmDialog(this, getString(R.string.hm_title_confirm_delete_home),
                            getString(R.string.hm_content_confirm_delete_home), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog is closed for either button; only the positive one
                            // continues.
                            dialog.dismiss();
                            if(which == DialogInterface.BUTTON_POSITIVE){
                                showLoading();
                                TuyaHomeApi.dismissHome(homeId, new IResultCallback() {
                                    @Override
                                    public void onError(String code, String error) {
                                        dismissLoading();
                                        T.showLong(error);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        dismissLoading();
                                        // Lets TuyaHomeManagementActivity drop the home from its
                                        // list before this screen closes.
                                        EventBusUtil.post(new DeleteOrQuitHomeEvent(homeId));
                                        finish();
                                    }
                                });
                            }
                        }
                    });
                }else {
                    DialogUtil.showConfirmDialog(this, getString(R.string.hm_title_confirm_quit_home), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(which == DialogInterface.BUTTON_POSITIVE){
                                // Leaving is done by removing the current user's own member entry,
                                // found in the loaded member list; if none is found, nothing
                                // happens.
                                MemberBean selfMember = null;
                                for(MemberBean member : data){
                                    if(TuyaMemberApi.isSelfMember(member)){
                                        selfMember = member;
                                        break;
                                    }
                                }
                                if(selfMember != null){
                                    TuyaMemberApi.removeMember(selfMember.getMemberId(), new IResultCallback() {
                                        @Override
                                        public void onError(String code, String error) {
                                            dismissLoading();
                                            T.showLong(error);
                                        }

                                        @Override
                                        public void onSuccess() {
                                            dismissLoading();
                                            EventBusUtil.post(new DeleteOrQuitHomeEvent(homeId));
                                            finish();
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
                break;
            }
        }
    }

    @Override
    public void onClickTitleRight() {
        // The title-bar right text is set to Save only after an edit, and tapping it saves.
        saveChanges();
    }

    @Override
    public void saveChanges() {
        showLoading();

        // Values are read from the views, which hold the edited name and location, or the original
        // text for whichever one was not changed.
        final String homeName = vb.tvHomeName.getText().toString();
        final String homeLocation = vb.tvHomeLocation.getText().toString();

        // Both coordinates are sent as zero and are also written onto homeBean on success.
        final long lon = 0;
        final long lat = 0;

        TuyaHomeApi.updateHome(homeId, homeName, lon, lat, homeLocation, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                dismissLoading();
                T.showLong(error);
            }

            @Override
            public void onSuccess() {
                dismissLoading();

                // homeBean may be a detailed copy separate from the shared list entry, so the
                // matching entries in TuyaSdkUtil.homes are updated too; only name and location
                // are copied there.
                homeBean.setName(homeName);
                homeBean.setGeoName(homeLocation);
                homeBean.setLon(lon);
                homeBean.setLat(lat);

                for(HomeBean hb : TuyaSdkUtil.homes){
                    if(hb.getHomeId() == homeBean.getHomeId()){
                        hb.setName(homeName);
                        hb.setGeoName(homeLocation);
                    }
                }

                // Subscribers such as TuyaHomeManagementActivity redraw from the shared list,
                // which now holds the new name.
                EventBusUtil.post(new UpdateTuyaHomeEvent(homeBean));
                finish();
            }
        });
    }

    /**
     * Shows loading and starts the request; the result is delivered as GetTuyaHomeDetailEvent
     * rather than through a callback.
     */
    private void getHomeDetails(){
        showLoading();
        TuyaSdkUtil.getTuyaHomeDetail(homeBean.getHomeId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTuyaHomeDetailEvent(GetTuyaHomeDetailEvent event){
        // Events for other homes are ignored. On failure the screen closes, since there is nothing
        // to show.
        if(event.bean.getHomeId() == homeId){
            if(event.isSuccess){
                homeBean = event.bean;
                rooms.clear();
                // The room list is replaced, not appended, so a repeated event does not double the
                // count. Loading stays visible until the member query finishes.
                rooms.addAll(homeBean.getRooms());
                vb.tvRoomNumber.setText(getString(R.string.hm_n_rooms, rooms.size()));
                loadHomeMembers();
            }else {
                dismissLoading();
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddTuyaMemberEvent(AddTuyaMemberEvent event){
        if(event.homeId == homeId){
            // Only events for this home are taken, and the member is appended without a duplicate
            // check.
            data.add(event.memberBean);
            adapter.notifyDataSetChanged();
        }
    }

    private void loadHomeMembers(){
        // The query is tied to this activity's lifecycle. Success replaces the whole member list;
        // failure shows the error and closes the screen.
        TuyaMemberApi.queryMemberList(homeBean.getHomeId(), getLifecycle(), new ITuyaGetMemberListCallback() {
            @Override
            public void onSuccess(List<MemberBean> members) {
                dismissLoading();
                data.clear();
                data.addAll(members);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String error) {
                dismissLoading();
                T.showLong(error);
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTuyaRoomListChangedEvent(TuyaRoomListChangedEvent event){
        // Rooms are recounted from homeBean's own room list, not from the event, so the count is
        // only as current as that object.
        if(event.homeId == homeId){
            rooms.clear();
            rooms.addAll(homeBean.getRooms());
            vb.tvRoomNumber.setText(getString(R.string.hm_n_rooms, rooms.size()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTuyaMemberUpdateEvent(TuyaMemberUpdateEvent event){
        // Every entry with the matching member id gets the new nickname, admin flag and role, with
        // a redraw after each match.
        for(MemberBean bean : data){
            if(bean.getMemberId() == event.memberBean.getMemberId()){
                bean.setNickName(event.memberBean.getNickName());
                bean.setAdmin(event.memberBean.isAdmin());
                bean.setRole(event.memberBean.getRole());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveTuyaMemberEvent(RemoveTuyaMemberEvent event){
        int size = data.size();
        // The size is read once, which holds because the loop returns right after the single
        // removal; at most one member is removed.
        for(int i = 0; i < size; i++){
            if(data.get(i).getMemberId() == event.memberId){
                data.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds one member row and opens that member's detail page on tap. As an inner class, it reads
     * the activity's data list.
     */
    public class MyRoomViewHolder extends VBBaseRecyclerViewViewHolder<MemberBean, ItemHomeDetailMemberBinding> implements View.OnClickListener {

        public MyRoomViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemHomeDetailMemberBinding.class);
            vb.containerOfItem.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            vb.ivHead.loadNetworkImage(item.getHeadPic(), R.mipmap.fing_avatar);

            vb.tvNickname.setText(item.getNickName());
            vb.tvAccount.setText(item.getAccount());

            // Role 2 shows owner and role 1 shows administrator. For any other role the label
            // reflects the invitation status: 1 shows waiting, 3 shows rejected, and any other
            // value is blank.
            if(item.getRole() == 2){
                vb.tvAdmin.setText(R.string.hm_role_owner);
            }else if(item.getRole() == 1){
                vb.tvAdmin.setText(R.string.hm_role_administrator);
            }else {
                int status = item.getMemberStatus();
                if(status == 1){
                    // 未接受
                    vb.tvAdmin.setText(R.string.hm_member_status_waiting);
                }else if(status == 3){
                    // 拒绝加入
                    vb.tvAdmin.setText(R.string.hm_member_status_rejected);
                }else {
                    vb.tvAdmin.setText("");
                }
            }
        }

        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.containerOfItem){
                // The current user's own member entry is passed along with the tapped one; if the
                // current user is not in the list, the tap does nothing.
                MemberBean selfMember = null;
                for(MemberBean member : data){
                    if(TuyaMemberApi.isSelfMember(member)){
                        selfMember = member;
                        break;
                    }
                }
                if(selfMember != null){
                    ARouterUtil.navigationToTuyaMemberDetailActivity(item.getHomeId(), selfMember, item);
                }

            }
        }
    }

    /**
     * Adapter over the list passed in, which is the activity's member data list; every row uses
     * MyRoomViewHolder.
     */
    public class MyRoomAdapter extends BaseRecyclerViewAdapter<MemberBean> {

        public MyRoomAdapter(@NonNull List<MemberBean> items) {
            super(items);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<MemberBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyRoomViewHolder(parent);
        }
    }
}
