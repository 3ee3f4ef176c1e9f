/*
 * Lists the alarm host's recorded data point changes for one device, a page at a time. onCreate
 * checks the device id, then builds a LoadMorePresenter whose load callback asks TuyaAlarmApi for
 * a page, turns each record into a MyData and passes the list or the error message back to the
 * presenter with the same loadId. Each row's view holder compares its record's day with its
 * neighbours in presenter.data to decide whether to show the day header and the divider.
 */
package com.fenterex.home.iot.ui.activity.tuya.alarm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.tuya.TuyaAlarmBean;
import com.fenterex.home.iot.databinding.ActivityRecyclerViewBinding;
import com.fenterex.home.iot.databinding.ItemAlarmMasterModeHistoryBinding;
import com.fenterex.home.iot.presenter.LoadMorePresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DateTimeUtil;
import org.me.tuya_lib.TuyaAlarmApi;
import org.me.tuya_lib.bean.DpRecord;

/**
 * 智能报警器布防/撤防记录: the alarm host's mode changes (dp 1) and alarm states (dp 32), newest
 * first, a page at a time, grouped under a header per day.
 */
@Route(path = "/device/controller/TuyaAlarmMasterModeHistoryListActivity")
public class TuyaAlarmMasterModeHistoryListActivity extends VBBaseActivity<ActivityRecyclerViewBinding> {

    @Autowired
    public String devId;

    /**
     * Owns the loaded rows; view holders read their neighbours from its data list by adapter
     * position.
     */
    public LoadMorePresenter<MyData> presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        // Without a device id there is nothing to query, so the screen closes before the title and
        // presenter are set up.
        if (TextUtils.isEmpty(devId)) {
            finish();
            return;
        }
        setTitle(R.string.tamh_title);
        // presenter is assigned here, before reload starts the first load, so the callbacks below
        // can reach it.
        presenter = new LoadMorePresenter<MyData>(new LoadMorePresenter.ActivityView<MyData>(this) {
            @Override
            public void load(Object loadId, int pageNo, int pageSize) {
                TuyaAlarmApi.getMasterModeHistories(devId, pageNo, pageSize, new ITuyaDataCallback<DpRecord>() {
                    @Override
                    public void onSuccess(DpRecord result) {
                        List<MyData> data = new ArrayList<>();
                        // A null result or a record without dps still finishes the load, with an
                        // empty page.
                        if (result != null && result.dps != null) {
                            for (DpRecord.Data d : result.dps) {
                                data.add(new MyData(TuyaAlarmMasterModeHistoryListActivity.this, d));
                            }
                        }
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
        presenter.reload();
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<MyData, ItemAlarmMasterModeHistoryBinding> {

        public MyViewHolder(ViewGroup parent) {
            super(parent, ItemAlarmMasterModeHistoryBinding.class);
        }

        /**
         * The day header shows above the first record of each day, the divider between records of
         * the same day.
         */
        @Override
        public void refreshViews() {
            // Example: days A, A, B at positions 0 to 2 give headers at 0 and 2 and a divider only
            // under 0; the first row always has a header and the last row never has a divider.
            MyData prev = position == 0 ? null : presenter.data.get(position - 1);
            MyData next = position == presenter.data.size() - 1 ? null : presenter.data.get(position + 1);
            vb.tvDate.setVisibility(prev != null && prev.date.equals(item.date) ? View.GONE : View.VISIBLE);
            vb.tvDate.setText(item.date);
            vb.tvTime.setText(item.time);
            vb.tvAction.setText(item.action);
            vb.dividerBottom.setVisibility(next != null && next.date.equals(item.date) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * One record with its day, time and action text worked out once.
     */
    public static class MyData {

        public final String date;
        public final String time;
        public final String action;

        /**
         * timeStamp is in milliseconds, as the operation log gives it.
         */
        public MyData(Context context, DpRecord.Data data) {
            Date d = new Date(data.timeStamp);
            // The year is left out for records from the current year and shown otherwise, so a
            // header reads month and day, or year, month and day.
            date = DateTimeUtil.formatDate(d, DateTimeUtil.isCurrentYear(d) ? "M月d日" : "yyyy年M月d日");
            time = DateTimeUtil.formatDate(d, "HH:mm:ss");
            String value = String.valueOf(data.value);
            // Data point 32 is read as the alarm state, any other id as the arming mode.
            action = data.dpId == 32 ? TuyaAlarmBean.getMasterStateText(context, value) : TuyaAlarmBean.getMasterModeText(context, value);
        }
    }
}
