/*
 * Shows a paged list of unlock records for the Wi-Fi lock named by devId, with each record
 * labelled by its day and time and, where possible, the avatar of the home member who unlocked it.
 * The first load fetches the current home's member list once and keeps it in memberBeans. Every
 * page of records is then requested from TuyaWifiLockApi, and each record is matched to a member
 * by id before being wrapped in MyData and handed to the presenter. Rows are grouped by day: the
 * date header shows only when the day differs from the previous row, and the bottom divider shows
 * only when the next row has the same day. Edit, add or delete member events reload the whole
 * list.
 */
package com.fenterex.home.iot.ui.activity.tuya.lock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.bean.tuya.TuyaWifiLockBean;
import com.fenterex.home.iot.databinding.ActivityRecyclerViewBinding;
import com.fenterex.home.iot.databinding.ItemTuyaWifiLockUnlockLogBinding;
import com.fenterex.home.iot.event.tuya.AddOrDeleteTuyaWifiLockUserEvent;
import com.fenterex.home.iot.event.tuya.EditTuyaWifiLockUserEvent;
import com.fenterex.home.iot.presenter.LoadMorePresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.lock.api.bean.Record;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DateTimeUtil;
import org.me.tuya_lib.TuyaMemberApi;
import org.me.tuya_lib.TuyaWifiLockApi;
import org.me.tuya_lib.role.TuyaHomeRole;
import org.me.tuya_lib.role.TuyaRoleUtil;

@Route(path = "/device/controller/TuyaWifiLockUnlockLogActivity")
public class TuyaWifiLockUnlockLogActivity extends VBBaseActivity<ActivityRecyclerViewBinding> {

    /**
     * Filled from the launching intent's "devId" string extra during injectARouter; an empty or
     * missing value makes the activity finish at once.
     */
    @Autowired
    public String devId;

    /**
     * Role in the current home; its canAddMember flag decides whether an unmatched unlock row can
     * be tapped to associate it with a member.
     */
    public TuyaHomeRole homeRole;
    public LoadMorePresenter<MyData> presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the devId check, otherwise devId is still null and the
        // activity always finishes.
        injectARouter();
        if (TextUtils.isEmpty(devId)) {
            finish();
            return;
        }
        // Resolved before the first reload, because refreshViews reads homeRole for every row.
        homeRole = TuyaRoleUtil.getHomeRole(TuyaSdkUtil.getCurrentHome());

        presenter = new LoadMorePresenter<MyData>(new LoadMorePresenter.ActivityView<MyData>(this) {
            @Override
            public BaseRecyclerViewViewHolder<MyData> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }

            // Members are queried only while memberBeans is null. A failed query fails the page
            // with the error message and leaves the cache null, so the next load tries again.
            @Override
            public void load(Object loadId, int pageNo, int pageSize) {
                // 获取成员
                if (memberBeans == null) {
                    TuyaMemberApi.queryMemberList(TuyaSdkUtil.getCurrentHome().getHomeId(),
                            TuyaWifiLockUnlockLogActivity.this.getLifecycle(),
                            new ITuyaGetMemberListCallback() {
                                @Override
                                public void onSuccess(List<MemberBean> list) {
                                    memberBeans = list;
                                    //加载一次
                                    load2(loadId, pageNo, pageSize);
                                }

                                @Override
                                public void onError(String code, String errorMsg) {
                                    TuyaWifiLockUnlockLogActivity.this.presenter.finalFailed(loadId, errorMsg);
                                }
                            });
                } else {
                    load2(loadId, pageNo, pageSize);
                }
            }

            // Cache of the home's members, shared by all later pages and reloads; it stays null
            // until the first member query succeeds.
            public List<MemberBean> memberBeans;

            // For each record this searches the members in order and compares the member id, as a
            // decimal string, with the record's userId; the first match wins. For example, member
            // id 123 matches userId "123". Records with no match keep whatever avatarUrl they
            // already had.
            private void load2(Object loadId, int pageNo, int pageSize) {
                //请求涂鸦接口
                TuyaWifiLockApi.getUnlockLog(TuyaWifiLockUnlockLogActivity.this.devId, TuyaWifiLockBean.DPCS_UNLOCK, pageNo, pageSize, new ITuyaResultCallback<Record>() {
                    @Override
                    public void onSuccess(Record record) {
                        List<MyData> data = new ArrayList<>();
                        for (Record.DataBean bean : record.datas) {
                            for (MemberBean memberBean : memberBeans) {
                                if (String.valueOf(memberBean.getMemberId()).equals(bean.userId)) {
                                    bean.avatarUrl = memberBean.getHeadPic();
                                    break;
                                }
                            }
                            data.add(new MyData(bean));
                        }
                        // Records keep the order the lock API returned them in, and that order is
                        // what the date grouping in refreshViews depends on.
                        TuyaWifiLockUnlockLogActivity.this.presenter.finalSuccess(loadId, data);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        TuyaWifiLockUnlockLogActivity.this.presenter.finalFailed(loadId, errorMessage);
                    }
                });
            }
        });
        // Starts the first page. It also runs the member query, because memberBeans is still null
        // here.
        presenter.reload();
    }

    /**
     * 编辑成员后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditTuyaWifiLockUserEvent event) {
        if (presenter != null) presenter.reload();
    }

    /**
     * 添加/删除成员后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddOrDeleteTuyaWifiLockUserEvent event) {
        if (presenter != null) presenter.reload();
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<MyData, ItemTuyaWifiLockUnlockLogBinding>
            implements View.OnClickListener {

        public MyViewHolder(ViewGroup parent) {
            super(parent, ItemTuyaWifiLockUnlockLogBinding.class);
            vb.containerOfItem.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            // Neighbours are read from presenter.data by adapter position and are null at the two
            // ends of the list, so the first row always shows its date.
            MyData prevItem = position == 0 ? null : presenter.data.get(position - 1);
            MyData nextItem = position == presenter.data.size() - 1 ? null : presenter.data.get(position + 1);
            // Example: two rows with the same date string both reach this check. The first row
            // shows the header and the second hides it.
            if (prevItem != null && prevItem.date.equals(item.date)) {
                vb.tvDate.setVisibility(View.GONE);
            } else {
                vb.tvDate.setVisibility(View.VISIBLE);
                vb.tvDate.setText(item.date);
            }
            vb.tvTime.setText(item.time);
            TuyaWifiLockBean.loadUserAvatar(vb.ivHead, item.bean.avatarUrl);
            boolean bool;
            // The unlock type is the first key of dpCodeMap, so the map must not be empty;
            // iterator().next() throws NoSuchElementException on an empty map.
            switch ((String) item.bean.dpCodeMap.keySet().iterator().next()) {
                case "unlock_fingerprint":
                case "unlock_password":
                case "unlock_card":
                case "unlock_face": {
                    // Association is offered only for fingerprint, password, card and face
                    // unlocks, and only when the role can add members and the record carries an
                    // unlockRelation.
                    if (homeRole.canAddMember && item.bean.unlockRelation != null) {
                        bool = true;
                    } else {
                        bool = false;
                    }
                    break;
                }
                default:
                    bool = false;
                    break;
            }
            if (bool) {
                // A userId of "0" marks a record tied to no member. Only such rows show the
                // associate label and stay enabled, so onClick fires only for them.
                if ("0".equals(item.bean.userId)) {
                    vb.tvAssociat.setVisibility(View.VISIBLE);
                    vb.containerOfItem.setEnabled(true);
                } else {
                    vb.tvAssociat.setVisibility(View.GONE);
                    vb.containerOfItem.setEnabled(false);
                }
            } else {
                vb.tvAssociat.setVisibility(View.GONE);
                vb.containerOfItem.setEnabled(false);
            }
            vb.tvUnlockText.setText(TuyaWifiLockBean.getUnlockText(getContext(), item.bean));

            // The divider separates rows within one day; the last row of each day has none.
            if (nextItem != null && nextItem.date.equals(item.date)) {
                vb.dividerBottom.setVisibility(View.VISIBLE);
            } else {
                vb.dividerBottom.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Passes this record's unlockRelation to the member association screen for the same
            // lock.
            ARouterUtil.navigationToTuyaWifiLockAssociateMemberActivity(devId, item.bean.unlockRelation);
        }
    }

    /**
     * Holds one record plus its preformatted day and time strings. Binding then never reformats,
     * and rows can be grouped by plain string equality on date.
     */
    public static class MyData {

        public final Record.DataBean bean;
        public final String date;
        public final String time;

        public MyData(Record.DataBean bean) {
            this.bean = bean;
            // createTime is used as epoch milliseconds.
            Date d = new Date(bean.createTime);
            // The year is left out for records from the current year. A current-year record and an
            // older record from the same month and day therefore get different strings and never
            // share a header.
            if (DateTimeUtil.isCurrentYear(d)) {
                this.date = DateTimeUtil.formatDate(d, "M月d日");
            } else {
                this.date = DateTimeUtil.formatDate(d, "yyyy年M月d日");
            }
            // The time line carries the full date down to the minute, independent of the header
            // format.
            this.time = DateTimeUtil.formatDate(d, "yyyy-MM-dd HH:mm");
        }
    }
}
