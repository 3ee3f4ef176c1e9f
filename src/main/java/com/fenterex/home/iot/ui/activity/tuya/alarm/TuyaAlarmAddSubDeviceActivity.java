/*
 * Asks the alarm hub, through TuyaAlarmApi, to start adding sub-devices, and sends the request
 * again every repeatPeriod milliseconds while a label counts elapsed seconds and an icon spins.
 * onCreate needs a non-empty devId and must build the animator before startAdd, which starts both
 * loops and the animation. Each loop is a posted runnable that carries on only while its field
 * still points to it, so setting the field to null ends that loop. An OnAlarmAddSubDevice event on
 * the main thread stops both loops, pauses the icon and shows a success dialog that closes the
 * screen. Any error from the API shows a toast and also closes the screen.
 */
package com.fenterex.home.iot.ui.activity.tuya.alarm;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ActivityTuyaAlarmAddSubDeviceBinding;
import com.fenterex.home.iot.event.tuya.OnAlarmAddSubDevice;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.T;
import com.tuya.smart.sdk.api.IResultCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.util.DialogUtil;
import org.me.tuya_lib.TuyaAlarmApi;

/**
 * 涂鸦安防：添加子设备
 */
@Route(path = "/device/controller/TuyaAlarmAddSubDeviceActivity")
public class TuyaAlarmAddSubDeviceActivity extends VBBaseActivity<ActivityTuyaAlarmAddSubDeviceBinding>
{
    // 涂鸦安防报警器设备 id
    @Autowired
    public String devId;

    /**
     * Spins ivProgressbar; it stays null when onCreate returns early.
     */
    public ObjectAnimator animator;
    /**
     * Base time for the elapsed-seconds label, set again on each startAdd.
     */
    public long startTime;
    // 重复发起添加的间隔，单位毫秒
    public final long repeatPeriod = 10000;
    /**
     * Holds the latest resend task; a task resends only while it is still the one stored here, so
     * nulling this field ends the loop after the pending delay.
     */
    public Runnable repeatRunnable;
    /**
     * Same identity rule as repeatRunnable, for the 100 ms label refresh.
     */
    public Runnable countdownRunnable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Fills devId from the intent extras, so it must run before devId is checked.
        injectARouter();

        if(TextUtils.isEmpty(devId))
        {
            finish();
            return;
        }

        // One full turn every 3000 ms at constant speed, repeated with no limit until it is paused
        // or cancelled.
        animator = ObjectAnimator.ofFloat(vb.ivProgressbar, "rotation", 0f, 360f);
        animator.setDuration(3000);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());

        startAdd();
    }

    public void startAdd()
    {
        startTime = System.currentTimeMillis();

        add();
        countDown();

        animator.start();
    }

    private void add()
    {
        // On error the message is shown, or errorCode when the message is null, and the screen
        // closes; success needs no action here because the success dialog comes from
        // OnAlarmAddSubDevice.
        TuyaAlarmApi.startAddSubDevice(devId, new IResultCallback()
        {
            @Override
            public void onError(String errorCode, String errorMessage)
            {
                if(errorMessage == null)
                    T.showLong(errorCode);
                else
                    T.showLong(errorMessage);
                finish();
            }

            @Override
            public void onSuccess()
            {}
        });

        // Each call schedules the next one, so with repeatPeriod 10000 the request goes out at
        // about 0 s, 10 s, 20 s and so on until repeatRunnable is replaced or nulled.
        getWindow().getDecorView().postDelayed(repeatRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                // A task left over from an earlier schedule no longer matches the field, so it
                // does nothing.
                if(this == repeatRunnable)
                    add();
            }
        }, repeatPeriod);
    }

    private void countDown()
    {
        // Example: 12,345 ms elapsed shows 12 seconds, because integer division drops the
        // remainder.
        long passedTime = System.currentTimeMillis() - startTime;
        vb.tvProgressbar.setText(getString(R.string.common_n_seconds, String.valueOf(passedTime / 1000)));

        // A 100 ms refresh makes the seconds value change within a tenth of a second of each whole
        // second.
        vb.tvProgressbar.postDelayed(countdownRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                if(this == countdownRunnable)
                    countDown();
            }
        }, 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnAlarmAddSubDevice event)
    {
        // Tasks already posted still run, but they fail the identity check and stop.
        repeatRunnable = null;
        countdownRunnable = null;
        animator.pause();

        // OK and cancel both close the screen, so the dialog is the last step after a sub-device
        // is added.
        DialogUtil.showAlertDialog(this,
                getString(R.string.taasd_add_sub_device_success),
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        finish();
                    }
                },
                new DialogInterface.OnCancelListener()
                {
                    @Override
                    public void onCancel(DialogInterface dialog)
                    {
                        finish();
                    }
                }
        );
    }

    @Override
    public void onDestroy()
    {
        // Stops the resend loop. The null check is needed because animator is never built when
        // onCreate finished early for an empty devId.
        repeatRunnable = null;
        if(animator != null)
            animator.cancel();
        super.onDestroy();
    }
}
