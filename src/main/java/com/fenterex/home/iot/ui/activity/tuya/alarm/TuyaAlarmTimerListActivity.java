/*
 * Lists the timers of the "category_master_mode" task for one device and lets the user switch each
 * timer on or off or open it for editing. A RecyclerViewPresenter drives loading: reload calls the
 * view's load, which fetches the list through TuyaTimingApi.getTimerList and reports back through
 * finalSuccess or finalFailed with the same loadId. Each MyViewHolder row shows the time, remark,
 * repeat days and master mode, and toggles its status through updateTimerStatus. A
 * TuyaTimerListChangedEvent received on the main thread triggers a full reload.
 */
package com.fenterex.home.iot.ui.activity.tuya.alarm;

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
import com.fenterex.home.iot.bean.tuya.TuyaAlarmBean;
import com.fenterex.home.iot.databinding.ActivityTuyaAlarmTimerListBinding;
import com.fenterex.home.iot.databinding.ItemAlarmTimerBinding;
import com.fenterex.home.iot.event.tuya.TuyaTimerListChangedEvent;
import com.fenterex.home.iot.presenter.RecyclerViewPresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.T;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.me.tuya_lib.TuyaLoopsBean;
import org.me.tuya_lib.TuyaTimingApi;
import org.me.tuya_lib.bean.TimerWrapper;

/**
 * 涂鸦安防定时列表
 */
@Route(path = "/device/controller/TuyaAlarmTimerListActivity")
public class TuyaAlarmTimerListActivity extends VBBaseActivity<ActivityTuyaAlarmTimerListBinding> {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        if (TextUtils.isEmpty(devId)) {
            finish();
            return;
        }

        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The load callback refers to the presenter field; this assignment completes before reload
        // below makes the first call.
        presenter = new RecyclerViewPresenter<TimerWrapper>(new RecyclerViewPresenter.ActivityView<TimerWrapper>(this) {
            @Override
            public void load(Object loadId) {
                TuyaTimingApi.getTimerList(devId, taskName, new ITuyaResultCallback<List<TimerWrapper>>() {
                    @Override
                    public void onSuccess(List<TimerWrapper> result) {
                        // Hands back the loadId it was given, so the result is tied to the request
                        // that started it.
                        presenter.finalSuccess(loadId, result);
                    }

                    @Override
                    public void onError(String code, String error) {
                        presenter.finalFailed(loadId, error);
                    }
                });
            }

            @NonNull
            @Override
            public BaseRecyclerViewViewHolder<TimerWrapper> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }
        });
        presenter.reload();

        setTitleRightText(R.string.common_add);
    }

    @Override
    public void onClickTitleRight() {
        ARouterUtil.navigationToTuyaAlarmAddTimerActivity(devId, taskName);
    }

    public RecyclerViewPresenter<TimerWrapper> presenter;

    /**
     * The fetch, the status toggle and the add and edit screens all pass this same task name, so
     * they all address the same set of timers.
     */
    public String taskName = "category_master_mode";

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<TimerWrapper, ItemAlarmTimerBinding> implements View.OnClickListener {

        public MyViewHolder(ViewGroup parent) {
            super(parent, ItemAlarmTimerBinding.class);
            vb.containerOfItem.setOnClickListener(this);
            vb.ivChecked.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            // The section title shows only above the first row, and the bottom divider is hidden
            // on the last row.
            vb.tvTitle.setVisibility(isFirstItem() ? View.VISIBLE : View.GONE);
            // With no remark only the time is shown; otherwise the two are joined by a space, for
            // example "07:30 Morning".
            if (TextUtils.isEmpty(item.getRemark())) {
                vb.tvName.setText(item.getTime());
            } else {
                vb.tvName.setText(String.format("%s %s", item.getTime(), item.getRemark()));
            }
            // The timer's value is converted to a string before it is mapped to a master-mode
            // label.
            vb.tvDesc.setText(getString(R.string.tatl_master_mode_timer_desc, TuyaLoopsBean.getLoopsText(getContext(), item.getLoops()), TuyaAlarmBean.getMasterModeText(getContext(), String.valueOf(item.getValue()))));
            vb.ivChecked.setImageResource(item.getStatus() == 1 ? R.mipmap.ic_switch_checked : R.mipmap.ic_switch_unchecked);
            vb.dividerBottom.setVisibility(!isLastItem() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.containerOfItem:
                    ARouterUtil.navigationToTuyaAlarmEditTimerActivity(devId, taskName, item);
                    break;
                case R.id.ivChecked:
                    // Keeps a reference to this row's timer so the callback updates the timer that
                    // was tapped, even if the holder is later bound to another item.
                    TimerWrapper timer = item;
                    // A status of 0 becomes 1, and any other value becomes 0. The new status is
                    // applied to the timer only in onSuccess, so a failed request leaves the row
                    // as it was.
                    final int status = timer.getStatus() == 0 ? 1 : 0;
                    TuyaAlarmTimerListActivity.this.showLoading();
                    TuyaTimingApi.updateTimerStatus(devId, taskName, item.getTimerId(), status == 1, new IResultStatusCallback() {
                        @Override
                        public void onSuccess() {
                            TuyaAlarmTimerListActivity.this.dismissLoading();
                            timer.setStatus(status);
                            // Redraws the whole list, because only the timer object was changed
                            // and no position was reported.
                            presenter.adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(String code, String error) {
                            TuyaAlarmTimerListActivity.this.dismissLoading();
                            T.showLong(error);
                        }
                    });
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TuyaTimerListChangedEvent event) {
        // Reloads the whole list from the server rather than patching single rows.
        presenter.reload();
    }

    @Autowired
    public String devId;
}
