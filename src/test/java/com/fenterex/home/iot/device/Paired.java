package com.fenterex.home.iot.device;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.MainActivity;
import com.fenterex.home.iot.ui.dialog.SingleChoiceBottomPopupWindow;
import com.fenterex.home.iot.ui.tuya.TuyaUi;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;
import com.tuya.smart.stub.TuyaCloud;
import java.time.Duration;
import java.util.Map;
import org.hg.lib.dialog.AlertDialog;
import org.me.tuya_lib.TuyaApi;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A logged-in user with a home and one paired device, its controller opened as the Home tab opens it; and small UI steps. */
final class Paired {
    static String devId;

    private Paired() {}

    static <T extends Activity> T controller(String pid, Class<T> cls) {
        TuyaCloud.reset();
        Ui.login("13900000018", "secret18");
        long homeId = TuyaUi.home("Home", "Hall").getHomeId();
        String[] got = new String[2]; // the pairing token, then the paired device's id
        TuyaCloud.cloud.pairingPid = pid;
        TuyaApi.getActivatorToken(homeId, null, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                got[0] = token;
            }

            @Override
            public void onFailure(String code, String msg) {
                throw new AssertionError(msg);
            }
        });
        Ui.waitUntil("a token", () -> got[0] != null);
        TuyaApi.startActivator(RuntimeEnvironment.getApplication(), "wifi", "pass", got[0], ActivatorModelEnum.TY_EZ, 60, null,
                new ITuyaSmartActivatorListener() {
                    @Override
                    public void onError(String code, String msg) {
                        throw new AssertionError(msg);
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean bean) {
                        got[1] = bean.getDevId();
                    }

                    @Override
                    public void onStep(String step, Object data) {
                    }
                });
        later(3);
        Ui.waitUntil("the pairing", () -> got[1] != null);
        devId = got[1];
        TuyaSdkUtil.getTuyaHomeList();
        Ui.waitUntil("the home list", () -> TuyaSdkUtil.getCurrentHome() != null && TuyaSdkUtil.getCurrentHome().getHomeId() == homeId);
        TuyaSdkUtil.getTuyaHomeDetail(homeId);
        Ui.waitUntil("the home's devices", () -> TuyaSdkUtil.getCurrentHomeDevice(devId) != null);
        MainActivity.gotoTuyaDeviceController(TuyaSdkUtil.getCurrentHomeDevice(devId));
        return Ui.next(cls);
    }

    /** The device sends up data points by id, as on an event at the device (a fingerprint, an alarm, a ring). */
    static void report(Map<String, Object> dps) {
        TuyaCloud.cloud.report(devId, dps);
        Ui.settle();
    }

    /** Lets the main looper's clock run on. */
    static void later(long seconds) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        Ui.settle();
    }

    /** Picks a row of the popup the screen has just shown. */
    static void pick(int index) {
        SingleChoiceBottomPopupWindow p = (SingleChoiceBottomPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(p);
        p.mListener.onClickItem(index, p.mData.get(index));
        Ui.settle();
    }

    /** Closes a screen opened for a result and hands its result to the screen below, as the system does. */
    static void back(Activity from, Activity to) {
        from.finish();
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        Ui.settle();
    }

    /** Answers the dialog the screen has just shown: types into its field when given, then confirms. */
    static void confirm(String text) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        if (text != null) ((EditText) d.builder.view).setText(text);
        Ui.tap(d.vb.btnPositive);
    }
}
