/*
 * Shows a lock's alarm or doorbell records as a paged list, one row per record with a day header.
 * initViews reads the device id and doorbell flag from the arguments, then builds a
 * LoadMorePresenter. Each page request calls TuyaWifiLockApi.getAlarmRecord, wraps every returned
 * record in MyData, and hands the list back through finalSuccess or finalFailed. MyViewHolder
 * reads its neighbours from presenter.data to decide whether to show the date header and the
 * bottom divider, so rows of the same day look like one group.
 */
package com.fenterex.home.iot.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenterex.home.iot.bean.tuya.TuyaWifiLockBean;
import com.fenterex.home.iot.databinding.ItemTuyaWifiLockAlarmRecordBinding;
import com.fenterex.home.iot.databinding.LayoutRecyclerViewBinding;
import com.fenterex.home.iot.presenter.LoadMorePresenter;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.lock.api.bean.Record;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DateTimeUtil;
import org.hg.lib.util.ExtraUtil;
import org.me.tuya_lib.TuyaWifiLockApi;

public class TuyaWifiLockAlarmRecordListFragment extends VBBaseFragment<LayoutRecyclerViewBinding> {

    /**
     * Factory that packs the device id and doorbell flag into the arguments, where initViews reads
     * them back.
     */
    public static TuyaWifiLockAlarmRecordListFragment getInstance(String devId, boolean doorbell) {
        TuyaWifiLockAlarmRecordListFragment instance = new TuyaWifiLockAlarmRecordListFragment();
        Bundle args = new Bundle();
        args.putString("devId", devId);
        args.putBoolean("doorbell", doorbell);
        instance.setArguments(args);
        return instance;
    }

    public String devId;
    public boolean doorbell;
    public LoadMorePresenter<MyData> presenter;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        devId = ExtraUtil.getStringExtra(getArguments(), "devId", "");
        doorbell = ExtraUtil.getBooleanExtra(getArguments(), "doorbell", false);
        // The presenter must exist before the first lazyLoad; lazyLoad only reloads when it is not
        // null.
        presenter = new LoadMorePresenter<MyData>(new LoadMorePresenter.FragmentView<MyData>(this) {
            @Override
            public void load(Object loadId, int pageIndex, int pageSize) {
                // The doorbell flag picks which data point's records are queried: DP_DOORBELL[1]
                // when true, DP_ALARM_LOCK[1] otherwise.
                TuyaWifiLockApi.getAlarmRecord(devId, doorbell ? TuyaWifiLockBean.DP_DOORBELL[1]
                                : TuyaWifiLockBean.DP_ALARM_LOCK[1],
                        pageIndex, pageSize, new ITuyaResultCallback<Record>() {
                            @Override
                            public void onSuccess(Record result) {
                                // Converts every record to MyData here, so the date and time
                                // strings are formatted once per record and not again on each
                                // bind.
                                List<MyData> data = new ArrayList<>();
                                for (Record.DataBean it : result.datas) {
                                    data.add(new MyData(it));
                                }
                                // loadId is passed back unchanged with the page, on success and on
                                // failure alike.
                                presenter.finalSuccess(loadId, data);
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {
                                presenter.finalFailed(loadId, errorMessage);
                            }
                        });
            }

            @NonNull
            @Override
            public BaseRecyclerViewViewHolder<MyData> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }
        });
        // Set after the presenter is built, so the first data load is left to lazyLoad.
        ifLazyLoadInPagerAdapter = true;

    }

    @Override
    public void lazyLoad() {
        // If the presenter does not exist yet, only the flag is set and no request is made.
        if (null != presenter)
            presenter.reload();
        else
            ifLazyLoadInPagerAdapter = true;
    }

    /**
     * Record plus its display strings, built from bean.createTime in milliseconds.
     */
    public static class MyData {
        public final Record.DataBean bean;
        public final String date;
        public final String time;

        public MyData(Record.DataBean bean) {
            this.bean = bean;
            Date date = new Date(bean.createTime);
            // Records from the current year drop the year in their date; older ones keep it.
            if (DateTimeUtil.isCurrentYear(date))
                this.date = DateTimeUtil.formatDate(date, "M月d日");
            else
                this.date = DateTimeUtil.formatDate(date, "yyyy年M月d日");
            time = DateTimeUtil.formatHMTime(date);
        }
    };

    /**
     * Inner, not static, because refreshViews reads the outer fragment's presenter.
     */
    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<MyData, ItemTuyaWifiLockAlarmRecordBinding> {

        public MyViewHolder(ViewGroup parent) {
            super(parent, ItemTuyaWifiLockAlarmRecordBinding.class);
        }

        @Override
        public void refreshViews() {
            MyData prev, next;
            // Neighbours are null at the list ends, so the first row always shows its date and the
            // last row never shows a divider.
            if (0 == position)
                prev = null;
            else
                prev = presenter.data.get(position - 1);
            if (position == presenter.data.size() - 1)
                next = null;
            else
                next = presenter.data.get(position + 1);

            // The header shows only when this row starts a new day. For the dates [3rd, 3rd, 4th],
            // rows 0 and 2 show a header and row 1 hides it. Grouping only works when same-day
            // records sit next to each other.
            if (null != prev && prev.date.equals(item.date))
                vb.tvDate.setVisibility(View.GONE);
            else {
                vb.tvDate.setVisibility(View.VISIBLE);
                vb.tvDate.setText(item.date);
            }
            vb.tvTime.setText(item.time);
            vb.tvText.setText(TuyaWifiLockBean.getUnlockText(getContext(), item.bean));

            // The divider shows only between two rows of the same day. With [3rd, 3rd, 4th], row 0
            // gets a divider and rows 1 and 2 do not.
            if (null != next && next.date.equals(item.date))
                vb.dividerBottom.setVisibility(View.VISIBLE);
            else
                vb.dividerBottom.setVisibility(View.GONE);
        }
    }
}
