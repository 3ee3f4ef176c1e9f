/*
 * Runs the last pairing step for a Wi-Fi lock. It first asks TuyaApi for an activation token, then
 * starts an activator that broadcasts the SSID, password and token for up to timeOut seconds.
 * While that runs, a self-reposting 50 ms countdown fills progressView in proportion to the
 * elapsed time. On success it records the device, posts events, returns RESULT_OK, animates the
 * bar to full and then opens the rename screen. A token failure or an activator error shows a
 * message and finishes, and onDestroy stops both the activator and the countdown.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.DeviceType;
import com.fenterex.home.iot.databinding.ActivityAddTuyaWifiDeviceThreeBinding;
import com.fenterex.home.iot.event.tuya.AddTuyaWifiDeviceSuccessEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.T;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

import org.me.tuya_lib.TuyaApi;

/**
 * 第三步，广播SSID和Token，等待设备连接WIFI
 */
@Route(path = "/bind/AddTuyaWiFiDeviceThreeActivity")
public class AddTuyaWiFiDeviceThreeActivity extends VBBaseActivity<ActivityAddTuyaWifiDeviceThreeBinding> {
    @Autowired public long homeId;
    @Autowired public String ssid;
    @Autowired public String password;
    @Autowired public DeviceType deviceType;

    /**
     * The unit is seconds. The activator gets this as its limit, and countDown uses it as the full
     * span of the bar, so the bar reaches max just as that limit runs out.
     */
    public final int timeOut = 100;//单位：秒
    public ITuyaActivator iTuyaActivator;
    /**
     * Holds the only countdown runnable allowed to continue; a pending runnable that no longer
     * matches this field ends instead of reposting.
     */
    public Runnable countDownRunnable;//倒计时

    /**
     * 开始倒计时的时间
     */
    public long startCountDownTime;

    public String gateWayDevId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The checks below read the @Autowired fields, so injection has to come first; a missing
        // deviceType or an empty ssid closes the screen before any token is requested.
        injectARouter();

        if(deviceType == null){
            finish();
            return;
        }
        if(TextUtils.isEmpty(ssid)){
            finish();
            return;
        }

        // Max is 100 because countDown and onCompleted both compute their values against getMax().
        vb.progressView.setMax(100);
        vb.progressView.setProgress(0);

        //获取激活token
        getToken();
    }

    private void getToken() {
        showLoading();
        // A failure here closes the screen, so the countdown never starts without a token.
        TuyaApi.getActivatorToken(homeId, null, getLifecycle(), new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                dismissLoading();

                //广播SSID和Token
                broadcastToken(token);
            }

            @Override
            public void onFailure(String code, String msg) {
                dismissLoading();
                T.showLong(msg);
                finish();
            }
        });
    }

    private void broadcastToken(String token) {
        ITuyaSmartActivatorListener iTuyaSmartActivatorListener = new ITuyaSmartActivatorListener() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                stopCountDown();
                dismissLoading();
                //停止广播
                iTuyaActivator.onDestroy();
                // Cleared so that onDestroy, which runs after the finish below, does not stop the
                // activator a second time.
                iTuyaActivator=null;

                // A message containing both "time" and "out" is replaced by the timeout string
                // resource; any other message is shown as received.
                if(errorMsg.contains("time") && errorMsg.contains("out")){
                    T.showLong(R.string.add_device_timeout);
                }else{
                    T.showShort(errorMsg);
                }
                finish();
            }

            @Override
            public void onActiveSuccess(DeviceBean devResp) {
                onCompleted(devResp);
            }

            @Override
            public void onStep(String step, Object data) {
                log("onStep(String:step="+step+",Object:data="+data+")");
            }
        };
        // Every device type ends up as TY_EZ, through both the listed cases and default.
        ActivatorModelEnum model;
        switch (deviceType){
            case TYPE_DOOR_A1:
            case TYPE_DOOR_A2:
            case TYPE_DOOR_A3:
                model=ActivatorModelEnum.TY_EZ;
                break;
            case TYPE_DOOR_B1:
            default:
                model=ActivatorModelEnum.TY_EZ;
                break;
        }
        // Kept in a field so onError and onDestroy can stop the broadcast.
        iTuyaActivator = TuyaApi.startActivator(this, ssid, password, token, model, timeOut, getLifecycle(), iTuyaSmartActivatorListener);

        // Started after the activator so elapsed time is measured from the start of broadcasting.
        startCountDown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //停止广播
        if(iTuyaActivator!=null){
            iTuyaActivator.onDestroy();
        }

        // Clearing the field stops a pending tick from reposting once the screen is gone.
        stopCountDown();
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        startCountDownTime = System.currentTimeMillis();
        countDown();
    }

    private void countDown(){
        // Elapsed ms over the timeout in ms, scaled to max: 25 s into a 100 s timeout gives 25000
        // / 100000 * 100 = 25.
        float progress = ((float) (System.currentTimeMillis() - startCountDownTime) / (1000*timeOut)) * vb.progressView.getMax();
        vb.progressView.setProgress(progress);

        // Each tick stores its new runnable in the field before posting, so only the newest one
        // passes the identity check and keeps the loop alive.
        vb.getRoot().postDelayed(countDownRunnable = new Runnable() {
            @Override
            public void run() {
                if(this==countDownRunnable){
                    countDown();
                }
            }
        }, 50);
    }

    /**
     * 停止倒计时
     */
    private  void stopCountDown() {
        // Nothing is removed from the view's queue; the pending tick sees the mismatch and ends on
        // its own.
        countDownRunnable=null;
    }

    private void onCompleted(DeviceBean devResp) {
        // Stopped first so a late tick cannot overwrite the animated progress below.
        stopCountDown();

        TuyaSdkUtil.onAddDevice(homeId, devResp);

        T.showShort(R.string.door_add_success_done);

        EventBusUtil.post(new TuyaDeviceListChangedEvent());
        EventBusUtil.post(new AddTuyaWifiDeviceSuccessEvent());

        // The step-two screens wait for this result and finish with RESULT_OK in turn.
        setResult(Activity.RESULT_OK);

        //进度条到100
        //进度条动画，从当前progress到100
        float progress = vb.progressView.getProgress();
        float max = vb.progressView.getMax();
        Animator animator = ObjectAnimator.ofFloat(
                vb.progressView,
                "progress",
                progress, max);
        // Scales 1500 ms for a full bar to the part still left: from 40 of 100 the run is 15 * 60
        // = 900 ms, and an already full bar gives 0.
        long d = (long)( (1500f/max)*(max-progress) );
        animator.setDuration(d);

        // Posted with the same delay so the rename screen opens as the animation ends, and this
        // screen closes behind it.
        vb.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                //跳转设置昵称
                ARouterUtil.navigationToRenameTuyaDeviceNameAfterAddActivity(AddTuyaWiFiDeviceThreeActivity.this, homeId, devResp.getDevId());
                finish();
            }
        }, d);
        animator.start();
    }
}
