/*
 * Edits one timer of an alarm device, or builds a new one when no timer was passed in. onCreate
 * needs devId, fills defaults for a new timer, and sets the hour and minute wheels from the
 * timer's colon-separated time. The repeat, remark, push and master-mode rows each change the
 * shared timer object, set mIsModified and call refreshViews to redraw. The time is read from the
 * wheels only on save, which sends the timer and createTimer to TuyaTimingApi.addTimer; on success
 * it closes the screen and posts TuyaTimerListChangedEvent.
 */
package com.fenterex.home.iot.ui.activity.tuya.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.tuya.TuyaAlarmBean;
import com.fenterex.home.iot.databinding.ActivityTuyaAlarmAddTimerBinding;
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
 * 涂鸦安防：添加/修改执行点
 */
@Route(path = "/device/controller/TuyaAlarmAddTimerActivity")
public class TuyaAlarmAddTimerActivity extends VBBaseActivity<ActivityTuyaAlarmAddTimerBinding>
        implements View.OnClickListener
{
    // 涂鸦安防报警器设备 id
    @Autowired
    public String devId;
    @Autowired
    public String taskName;
    @Autowired
    public TimerWrapper timer;

    /**
     * True only when onCreate built a default timer; it is passed to addTimer so new and edited
     * timers take the same path.
     */
    public boolean createTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Fills devId, taskName and timer from the intent, so it must run before they are read.
        injectARouter();

        if(TextUtils.isEmpty(devId))
        {
            finish();
            return;
        }

        vb.containerOfLoops.setOnClickListener(this);
        vb.containerOfRemark.setOnClickListener(this);
        vb.containerOfAppPush.setOnClickListener(this);
        vb.containerOfMasterMode.setOnClickListener(this);

        if(timer == null)
        {
            setTitle(R.string.taat_title_add_timer);
            createTimer = true;

            timer = new TimerWrapper();
            // Seven '0' characters, the same string format that the loops picker returns for
            // request code 1.
            timer.setLoops("0000000");
            timer.setTime(DateTimeUtil.formatHMTime(System.currentTimeMillis()));
            timer.setRemark("");
            timer.setAppPush(false);
            // A new timer starts in the "disarmed" master mode, stored under the first
            // DP_MASTER_MODE key.
            timer.putValue(TuyaAlarmBean.DP_MASTER_MODE[0], "disarmed");
        }
        else
        {
            setTitle(R.string.taat_title_edit_timer);
        }
        List<String> hours = new ArrayList<>();
        for(int i = 0; i <= 23; i++)
            hours.add(String.valueOf(i));
        List<String> minutes = new ArrayList<>();
        for(int i = 0; i <= 59; i++)
            minutes.add(String.valueOf(i));

        // Example: "07:05" gives hour 7 and minute 5; a part that is not a number falls back to 0.
        String[] hhmm = timer.getTime().split(":");
        int hour = NumberUtil.parseInt(hhmm[0], 0);
        int minute = NumberUtil.parseInt(hhmm[1], 0);
        vb.wheelViewHour.setAdapter(new ArrayWheelAdapter<>(hours));
        vb.wheelViewMinute.setAdapter(new ArrayWheelAdapter<>(minutes));
        // Both lists start at 0, so each wheel index equals the value it shows.
        vb.wheelViewHour.setCurrentItem(hour);
        vb.wheelViewMinute.setCurrentItem(minute);

        refreshViews();
        // The title's right-hand action saves through onClickTitleRight.
        setTitleRightText(R.string.common_save);
    }

    private void refreshViews()
    {
        vb.tvLoops.setText(TuyaLoopsBean.getLoopsText(this, timer.getLoops()));
        vb.tvRemark.setText(timer.getRemark());
        vb.ivAppPush.setImageResource(timer.isAppPush() ?
                R.mipmap.ic_switch_checked : R.mipmap.ic_switch_unchecked);
        // The timer's stored value is shown as the master-mode text.
        vb.tvMasterMode.setText(TuyaAlarmBean.getMasterModeText(this, String.valueOf(timer.getValue())));
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {

            case R.id.containerOfLoops:
                // Request code 1 is matched in onActivityResult to pick up the chosen loops.
                ARouterUtil.navigationToTuyaLoopsActivity(this, timer.getLoops(), true, 1);
                break;

            case R.id.containerOfRemark:
                DialogUtil.showEditTextDialog(this,
                        getString(R.string.taat_timer_remark),
                        timer.getRemark(),
                        12, new DialogUtil.Callback<CharSequence>()
                        {
                            @Override
                            public void onResult(CharSequence data)
                            {
                                mIsModified = true;
                                // The remark is trimmed before it is stored, so an input of only
                                // spaces becomes empty.
                                timer.setRemark(data.toString().trim());
                                refreshViews();
                            }
                        });
                break;

            case R.id.containerOfAppPush:
                mIsModified = true;
                // Each tap flips the push flag, and the switch icon follows through refreshViews.
                timer.setAppPush(!timer.isAppPush());
                refreshViews();
                break;

            case R.id.containerOfMasterMode:
                // Device values and display texts are kept in the same order, so the clicked
                // position indexes itemsValue directly; for example, position 2 stores "home".
                final List<String> itemsValue = new ArrayList<>();
                itemsValue.add("disarmed");
                itemsValue.add("arm");
                itemsValue.add("home");
                itemsValue.add("sos");
                List<String> itemsText = new ArrayList<>();
                for(int i = 0; i < itemsValue.size(); i++)
                    itemsText.add(TuyaAlarmBean.getMasterModeText(this, itemsValue.get(i)));

                new SingleChoiceBottomPopupWindow(this,
                        itemsText,
                        getString(R.string.taat_timer_master_mode),
                        true, new SingleChoiceBottomPopupWindow.OnItemClickListener()
                {
                    @Override
                    public void onClickItem(int position, String value)
                    {
                        mIsModified = true;
                        timer.putValue(TuyaAlarmBean.DP_MASTER_MODE[0], itemsValue.get(position));
                        refreshViews();
                    }
                }).showAsPopup();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed child screen leaves the timer unchanged.
        if(resultCode != RESULT_OK)
            return;

        if(requestCode == 1)
        {
            String loops = ExtraUtil.getStringExtra(data, "loops", null);
            if(loops == null)   // 忽略，没有修改
                return;

            // Only a non-null loops result counts as a change.
            mIsModified = true;
            timer.setLoops(loops);
            refreshViews();
        }
    }

    @Override
    public void onClickTitleRight()
    {
        saveChanges();
    }

    @Override
    public void saveChanges()
    {
        // On success the screen closes and the event tells the list screen to reload. On error the
        // loading view is hidden and the message is shown, leaving the screen open for another
        // try.
        IResultStatusCallback callback = new IResultStatusCallback()
        {
            @Override
            public void onSuccess()
            {
                dismissLoading();
                finish();
                // 通知刷新列表页面的数据
                EventBusUtil.post(new TuyaTimerListChangedEvent());
            }

            @Override
            public void onError(String errorCode, String errorMessage)
            {
                dismissLoading();
                T.showLong(errorMessage);
            }
        };
        showLoading();
        // The wheel positions are read only at save time and written back as hour and minute
        // joined by a colon.
        timer.setTime(DateTimeUtil.addZero(vb.wheelViewHour.getCurrentItem()) + ":" + DateTimeUtil.addZero(vb.wheelViewMinute.getCurrentItem()));
        // createTimer is sent along so the call can tell a newly built timer from an edited one.
        TuyaTimingApi.addTimer(devId, taskName, timer, createTimer, callback);
    }
}
