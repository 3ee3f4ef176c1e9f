/*
 * Shows the timers of one aroma device task, fetched through TuyaTimingApi for the devId and
 * taskName extras that ARouter injects. The RecyclerViewPresenter drives loading: its view's load
 * fetches the list and passes it back through finalSuccess or finalFailed. Each row is then bound
 * by MyViewHolder. The list reloads on create and again whenever a TuyaTimerListChangedEvent
 * arrives. The title's right button opens the add-timer screen, a row tap opens the editor, and a
 * row's switch icon toggles the timer's enabled status on the server before the row is redrawn.
 */
package com.fenterex.home.iot.ui.activity.tuya.aroma;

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
import com.fenterex.home.iot.bean.tuya.TuyaAromaBean;
import com.fenterex.home.iot.databinding.ActivityRecyclerViewBinding;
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

@Route(path = "/device/controller/TuyaAromaTimerListActivity")
public class TuyaAromaTimerListActivity extends VBBaseActivity<ActivityRecyclerViewBinding> {
    /**
     * Both extras are required; onCreate closes the screen if either is null or empty.
     */
    @Autowired
    public String devId;
    @Autowired
    public String taskName;

    public RecyclerViewPresenter<TimerWrapper> presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the check below, since it is what fills devId and taskName
        // from the intent extras.
        injectARouter();
        if (TextUtils.isEmpty(devId) || TextUtils.isEmpty(taskName)) {
            finish();
            return;
        }

        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter = new RecyclerViewPresenter<TimerWrapper>(new RecyclerViewPresenter.ActivityView<TimerWrapper>(this) {
            @Override
            public void load(Object id) {
                // The id given to load is passed back unchanged to finalSuccess or finalFailed; on
                // error only the message reaches the presenter, not the code.
                TuyaTimingApi.getTimerList(devId, taskName, new ITuyaResultCallback<List<TimerWrapper>>() {
                    @Override
                    public void onSuccess(List<TimerWrapper> result) {
                        presenter.finalSuccess(id, result);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        presenter.finalFailed(id, errorMessage);
                    }
                });
            }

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
        ARouterUtil.navigationToTuyaAromaAddTimerActivity(devId, taskName);
    }

    /**
     * Delivered on the main thread, so the reload and its adapter updates run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TuyaTimerListChangedEvent event) {
        // 定时列表变化
        presenter.reload();
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<TimerWrapper, ItemAlarmTimerBinding>
            implements View.OnClickListener {

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemAlarmTimerBinding.class);
            vb.containerOfItem.setOnClickListener(this);
            vb.ivChecked.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            // The title label appears only on the first row, so it heads the whole list once.
            vb.tvTitle.setVisibility(isFirstItem() ? View.VISIBLE : View.GONE);
            // Without a remark the name shows only the time; with one it shows the time, a space,
            // then the remark.
            if (TextUtils.isEmpty(item.getRemark())) {
                vb.tvName.setText(item.getTime());
            } else {
                vb.tvName.setText(String.format("%s %s", item.getTime(), item.getRemark()));
            }
            StringBuilder sbDesc = new StringBuilder();
            // Each known task name decodes mValue its own way into a repeat text plus an on/off
            // state; any other taskName leaves the description empty.
            switch (taskName) {
                case "switch":
                    // 主开关
                    boolean swichValuOn = TuyaAromaBean.getSwitch(item.mValue);
                    sbDesc.append(getString(R.string.tat_switch_timer_desc,
                            TuyaLoopsBean.getLoopsText(getContext(), item.getLoops()),
                            getContext().getString(swichValuOn ? R.string.tat_switch_on : R.string.tat_switch_off)));
                    break;
                case "mode":
                    // 喷雾
                    boolean value = TuyaAromaBean.getSwitchSpray(item.mValue);
                    sbDesc.append(getString(R.string.tat_spray_timer_desc,
                            TuyaLoopsBean.getLoopsText(getContext(), item.getLoops()),
                            getContext().getString(value ? R.string.tat_switch_on : R.string.tat_switch_off)));
                    // The mode line is appended only when the decoded spray switch is on; an off
                    // timer shows the single line.
                    if (value) {
                        sbDesc.append("\n");
                        sbDesc.append(getContext().getString(R.string.tat_spray_timer_desc2,
                                TuyaAromaBean.getModeName(getContext(), item.mValue)));
                    }
                    break;
                case "work_mode":
                    // 灯光
                    boolean lightOn = TuyaAromaBean.getSwitchLed(item.mValue);
                    sbDesc.append(getString(R.string.tat_led_timer_desc,
                            TuyaLoopsBean.getLoopsText(getContext(), item.getLoops()),
                            getContext().getString(lightOn ? R.string.tat_switch_on : R.string.tat_switch_off)));
                    // As with spray, the light mode line is added only when the decoded LED switch
                    // is on.
                    if (lightOn) {
                        sbDesc.append("\n");
                        sbDesc.append(getContext().getString(R.string.tat_led_timer_desc2,
                                TuyaAromaBean.getWorkModeName(getContext(), item.mValue)));
                    }
                    break;
            }
            vb.tvDesc.setText(sbDesc.toString());
            // Status 1 shows as checked; any other value shows as unchecked.
            vb.ivChecked.setImageResource(item.getStatus() == 1 ? R.mipmap.ic_switch_checked : R.mipmap.ic_switch_unchecked);
            vb.dividerBottom.setVisibility(isLastItem() ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ivChecked) {
                // 激活状态切换回调
                TimerWrapper timer = item;
                // Turns 0 into 1 and 1 into 0; any value other than 0 also becomes 0.
                int nextStatus = (timer.getStatus() == 0 ? 1 : 0);
                showLoading();
                TuyaTimingApi.updateTimerStatus(devId, taskName, item.getTimerId(), nextStatus == 1, new IResultStatusCallback() {
                    @Override
                    public void onSuccess() {
                        dismissLoading();
                        // The local status changes only after the server accepts the change. The
                        // full notify rebinds every row, including this row's switch icon. On
                        // error the row keeps its old state.
                        timer.setStatus(nextStatus);
                        presenter.adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String code, String error) {
                        dismissLoading();
                        T.showLong(error);
                    }
                });
            } else if (id == R.id.containerOfItem) {
                // 编辑定时
                ARouterUtil.navigationToTuyaAromaEditTimerActivity(devId, taskName, item);
            }
        }
    }
}
