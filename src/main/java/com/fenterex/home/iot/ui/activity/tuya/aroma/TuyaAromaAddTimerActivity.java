/*
 * Lets the user create or edit one timed task for a device and send it through TuyaTimingApi.
 * onCreate reads the routed extras and seeds a new TimerWrapper when none was passed, then fills
 * the hour and minute wheels. Each click handler changes the shared timer, sets mIsModified and
 * calls refreshViews, which redraws every row from the timer. The repeat-day screen returns its
 * loops string through onActivityResult with request code 1. Saving passes createTimer to
 * addTimer, and on success the page closes and posts a list-changed event.
 */
package com.fenterex.home.iot.ui.activity.tuya.aroma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.tuya.TuyaAromaBean;
import com.fenterex.home.iot.databinding.ActivityTuyaAromaAddTimerBinding;
import com.fenterex.home.iot.event.tuya.TuyaTimerListChangedEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.dialog.SingleChoiceBottomPopupWindow;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.T;
import com.tuya.smart.sdk.api.IResultStatusCallback;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.util.DateTimeUtil;
import org.hg.lib.util.DialogUtil;
import org.hg.lib.util.ExtraUtil;
import org.hg.lib.util.NumberUtil;
import org.me.tuya_lib.TuyaLoopsBean;
import org.me.tuya_lib.TuyaTimingApi;
import org.me.tuya_lib.bean.TimerWrapper;

/**
 * @desc 涂鸦定时器添加页
 */
@Route(path = "/device/controller/TuyaAromaAddTimerActivity")
public class TuyaAromaAddTimerActivity extends VBBaseActivity<ActivityTuyaAromaAddTimerBinding> implements View.OnClickListener {

    //设备id
    @Autowired public String devId;
    //任务名字 switch-总开关任务 work_mode-灯光开关及模式 mode-喷雾开关及模式
    @Autowired public String taskName;
    //定时器
    @Autowired public TimerWrapper timer;

    //是否是新定时器
    public boolean createTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the devId check, because devId, taskName and timer are only filled by
        // injection from the launch intent.
        injectARouter();
        // Without a device id nothing can be saved, so the page closes at once and skips all setup
        // below.
        if (TextUtils.isEmpty(devId)) {
            finish();
            return;
        }
        vb.containerOfLoops.setOnClickListener(this);
        vb.containerOfRemark.setOnClickListener(this);
        vb.containerOfAppPush.setOnClickListener(this);
        vb.containerOfOption1.setOnClickListener(this);
        vb.containerOfOption2.setOnClickListener(this);
        //初始化定时器
        if (timer == null) { //创建新定时器
            setTitle(R.string.taat_title_add_timer);
            // Tells addTimer at save time that this timer is new rather than an existing one.
            createTimer = true;
            //设置当前时间,为新定时器的开始时间
            timer = new TimerWrapper();
            // Defaults give refreshViews and the save non-null fields to work with: an empty
            // remark and push turned off.
            timer.setLoops("0000000");
            // The time string is later split on ':' to position the wheels.
            timer.setTime(DateTimeUtil.formatHMTime(System.currentTimeMillis()));
            timer.setRemark("");
            timer.setAppPush(false);
            // Each task seeds its own datapoints with on and a first mode, matching the first
            // choice in the option popups; a taskName matching none of the three cases puts no
            // datapoint value.
            switch (taskName) {
                case "switch": //总开关定时任务
                    timer.putValue(TuyaAromaBean.DP_SWITCH[0], true);
                    break;
                case "mode": //喷雾机量级定时任务
                    timer.putValue(TuyaAromaBean.DP_SWITCH_SPRAY[0], true);
                    timer.putValue(TuyaAromaBean.DP_MODE[0], "large");
                    break;
                case "work_mode": //灯光开关定时任务
                    timer.putValue(TuyaAromaBean.DP_SWITCH_LED[0], true);
                    timer.putValue(TuyaAromaBean.DP_WORK_MODE[0], "colour");
                    break;
            }
        } else { //编辑已经存在的定时器
            // createTimer stays false here, so the timer passed in is saved as an existing one.
            setTitle(R.string.taat_title_edit_timer);
        }

        //初始化滚轮
        List<String> hourList = new ArrayList<>();
        // The list index equals the number it shows, so the parsed hour and minute can be used
        // directly as wheel positions.
        for (int h = 0; h <= 23; h++) {
            hourList.add(String.valueOf(h));
        }
        List<String> minuteList = new ArrayList<>();
        for (int m = 0; m <= 59; m++) {
            minuteList.add(String.valueOf(m));
        }
        // For a time of "08:30" the parts parse to 8 and 30, selecting those wheel entries; a part
        // that is not a number falls back to 0.
        int currentHour = NumberUtil.parseInt(timer.getTime().split(":")[0], 0);
        int currentMinute = NumberUtil.parseInt(timer.getTime().split(":")[1], 0);
        vb.wheelViewHour.setAdapter(new ArrayWheelAdapter<String>(hourList));
        vb.wheelViewMinute.setAdapter(new ArrayWheelAdapter<String>(minuteList));
        vb.wheelViewHour.setCurrentItem(currentHour);
        vb.wheelViewMinute.setCurrentItem(currentMinute);
        refreshViews();
        setTitleRightText(R.string.common_save);
    }

    /**
     * 刷新视图
     */
    private void refreshViews() {
        {
            // Redraws the rows shared by all tasks from the timer, so any handler only needs to
            // change the timer and call this method.
            vb.tvLoops.setText(TuyaLoopsBean.getLoopsText(this, timer.getLoops()));
            vb.tvRemark.setText(timer.getRemark());
            vb.ivAppPush.setImageResource(timer.isAppPush() ? R.mipmap.ic_switch_checked : R.mipmap.ic_switch_unchecked);
        }
        // Datapoint values are read from timer.mValue. The main switch task has only an on/off
        // value, so the second option row and its divider are hidden.
        switch (taskName) {
            case "switch": { //总开关定时任务
                vb.containerOfOption1.setVisibility(View.VISIBLE);
                vb.dividerOfOption12.setVisibility(View.GONE);
                vb.containerOfOption2.setVisibility(View.GONE);
                boolean isOn = TuyaAromaBean.getSwitch(timer.mValue);
                vb.labelOption1.setText(R.string.tat_task_main_switch);
                vb.tvOption1.setText(isOn ? R.string.tat_switch_on : R.string.tat_switch_off);
                break;
            }
            case "mode": { //喷雾机量级定时任务
                vb.containerOfOption1.setVisibility(View.VISIBLE);
                vb.dividerOfOption12.setVisibility(View.VISIBLE);
                vb.containerOfOption2.setVisibility(View.VISIBLE);
                boolean isOn = TuyaAromaBean.getSwitchSpray(timer.mValue);
                vb.labelOption1.setText(R.string.tat_task_switch_spray);
                vb.tvOption1.setText(isOn ? R.string.tat_switch_on : R.string.tat_switch_off);
                String optionText = TuyaAromaBean.getModeName(this, timer.mValue);
                vb.labelOption2.setText(R.string.tat_task_spray_mode);
                vb.tvOption2.setText(optionText);
                break;
            }
            case "work_mode": { //灯光开关定时任务
                vb.containerOfOption1.setVisibility(View.VISIBLE);
                vb.dividerOfOption12.setVisibility(View.VISIBLE);
                vb.containerOfOption2.setVisibility(View.VISIBLE);
                boolean isOn = TuyaAromaBean.getSwitchLed(timer.mValue);
                vb.labelOption1.setText(R.string.tat_task_switch_light);
                vb.tvOption1.setText(isOn ? R.string.tat_switch_on : R.string.tat_switch_off);
                String optionText = TuyaAromaBean.getWorkModeName(this, timer.mValue);
                vb.labelOption2.setText(R.string.tat_task_led_mode);
                vb.tvOption2.setText(optionText);
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // title, the item lists and dpId are only filled by the two option rows; the other rows
        // leave them empty, so the check before the popup skips them.
        String title = null;
        //单选数据源
        List<Object> itemsValue = new ArrayList<>();
        List<String> itemsLabel = new ArrayList<>();
        //dp点
        String dpId = null;
        switch (view.getId()) {
            case R.id.containerOfLoops: {
                // Request code 1 is the one matched in onActivityResult to take the chosen loops
                // back.
                ARouterUtil.navigationToTuyaLoopsActivity(this, timer.getLoops(), true, 1);
                break;
            }
            case R.id.containerOfRemark: {
                DialogUtil.showEditTextDialog(this, getString(R.string.taat_timer_remark), timer.getRemark(),
                        12, new DialogUtil.Callback<CharSequence>() {
                            @Override
                            public void onResult(CharSequence resultString) {
                                mIsModified = true;
                                // The edited text is trimmed before it is stored as the remark.
                                timer.setRemark(resultString.toString().trim());
                                refreshViews();
                            }
                        });
                break;
            }
            case R.id.containerOfAppPush: {
                // App push is toggled at once, with no popup.
                mIsModified = true;
                timer.setAppPush(!timer.isAppPush());
                refreshViews();
                break;
            }
            //配置选项1
            case R.id.containerOfOption1: {
                //第一个配置选项都是开关类型
                itemsValue.add(true);
                // Values and labels are added in pairs, so a popup position picks the value at the
                // same index.
                itemsLabel.add(getString(R.string.tat_switch_on));
                itemsValue.add(false);
                itemsLabel.add(getString(R.string.tat_switch_off));
                title = vb.labelOption1.getText().toString();
                //选择dp点
                switch (taskName) {
                    case "switch": { //总开关定时任务
                        dpId = TuyaAromaBean.DP_SWITCH[0];
                        break;
                    }
                    case "mode": { //喷雾机量级定时任务
                        dpId = TuyaAromaBean.DP_SWITCH_SPRAY[0];
                        break;
                    }
                    case "work_mode": {//灯光开关定时任务
                        dpId = TuyaAromaBean.DP_SWITCH_LED[0];
                        break;
                    }
                }
                break;
            }
            //配置选项2
            case R.id.containerOfOption2: {
                // For the main switch task neither case matches, so the lists stay empty and no
                // popup opens.
                title = vb.labelOption2.getText().toString();
                switch (taskName) {
                    case "mode": { //喷雾机量级定时任务
                        itemsValue.add("large");
                        itemsLabel.add(getString(R.string.tac_aroma_mode_large));
                        itemsValue.add("middle");
                        itemsLabel.add(getString(R.string.tac_aroma_mode_middle));
                        itemsValue.add("small");
                        itemsLabel.add(getString(R.string.tac_aroma_mode_small));
                        dpId = TuyaAromaBean.DP_MODE[0];
                        break;
                    }
                    case "work_mode": {//灯光开关定时任务
                        itemsValue.add("colour");
                        itemsLabel.add(getString(R.string.tac_aroma_work_mode_colour));
                        itemsValue.add("colourful1");
                        itemsLabel.add(getString(R.string.tac_aroma_work_mode_colourful1));
                        dpId = TuyaAromaBean.DP_WORK_MODE[0];
                        break;
                    }
                }
                break;
            }
        }
        //弹出单选框
        if (itemsValue.size() > 0 && itemsLabel.size() == itemsValue.size() && !TextUtils.isEmpty(dpId)) {
            // dpId is assigned in several branches, so it is not effectively final; this copy lets
            // the anonymous listener capture it.
            String dpCode = dpId;
            new SingleChoiceBottomPopupWindow(this, itemsLabel, title, true,
                    new SingleChoiceBottomPopupWindow.OnItemClickListener() {
                        @Override
                        public void onClickItem(int position, String label) {
                            mIsModified = true;
                            // For the spray mode task, position 1 stores "middle" under
                            // DP_MODE[0].
                            timer.putValue(dpCode, itemsValue.get(position));
                            refreshViews();
                        }
                    }).showAsPopup();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the timer unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        //选择重复日期
        if (requestCode == 1) {
            // A missing loops extra means nothing was chosen, so the current loops are kept.
            String loops = ExtraUtil.getStringExtra(data, "loops", null);
            if (loops != null) {
                mIsModified = true;
                timer.setLoops(loops);
                refreshViews();
            }
        }
    }

    @Override
    public void onClickTitleRight() {
        saveChanges();
    }

    /**
     * 保存更改
     */
    @Override
    public void saveChanges() {
        // On success the page closes and posts TuyaTimerListChangedEvent for its subscribers; on
        // error it stays open and shows the second message string.
        IResultStatusCallback callback = new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                finish();
                //发布事件
                EventBusUtil.post(new TuyaTimerListChangedEvent());
            }
            @Override
            public void onError(String s, String s1) {
                dismissLoading();
                T.showLong(s1);
            }
        };
        showLoading();
        // The loading indicator shown above is dismissed by whichever callback runs.
        timer.setTime(DateTimeUtil.addZero(vb.wheelViewHour.getCurrentItem()) + ":" + DateTimeUtil.addZero(vb.wheelViewMinute.getCurrentItem()));
        TuyaTimingApi.addTimer(devId, taskName, timer, createTimer, callback);
    }

}
