/*
 * Checks the message center and the Home tab's weather, date and banner against the started
 * backend. One test seeds a lock alarm, a home invitation and a device share. It then follows them
 * into the center's report, family and notify pages, deletes the notice, clears the alarms, and
 * checks the counts through the SDK via messages. The other test sets location system properties
 * and grants location permissions before opening the tab, and clears the properties in finally so
 * later tests do not inherit them.
 */
package com.fenterex.home.iot.ui.tuya;

import static com.fenterex.home.iot.ui.tuya.TuyaUi.ME;
import static com.fenterex.home.iot.ui.tuya.TuyaUi.OTHER;
import static com.fenterex.home.iot.ui.tuya.TuyaUi.PWD;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.tuya.TuyaMessageCenterActivity;
import com.fenterex.home.iot.ui.fragment.HomeFragment;
import com.fenterex.home.iot.ui.fragment.TuyaMessageListFragment;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaMemberResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.message.MessageListBean;
import com.tuya.smart.sdk.bean.message.MessageType;
import com.tuya.smart.stub.TuyaCloud;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.me.tuya_lib.TuyaMemberApi;
import org.me.tuya_lib.TuyaProduct;
import org.me.tuya_lib.TuyaShareApi;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Device, family and notice messages, and the weather, date and banner on the Home tab. */
@RunWith(RobolectricTestRunner.class)
public class MessagesWeatherTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void fresh() {
        TuyaUi.reset();
        Ui.login(ME, PWD);
    }

    /** How many messages of the kind the cloud holds for the user. */
    static int messages(MessageType type) {
        // The count goes into a list because the callback and the waitUntil lambda can share only
        // effectively final locals; an empty list means no answer has come yet.
        List<Integer> out = new ArrayList<>();
        // Counts only what this single request returns; an error fails the test from inside the
        // callback.
        TuyaHomeSdk.getMessageInstance().getMessageListByMsgType(0, 100, type, new ITuyaDataCallback<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean page) {
                out.add(page.getDatas().size());
            }

            @Override
            public void onError(String code, String msg) {
                throw new AssertionError(msg);
            }
        });
        Ui.waitUntil("the messages", () -> !out.isEmpty());
        return out.get(0);
    }

    /**
     * The page index is the fragment position: 0 is report, 1 is family and 2 is notify, matching
     * the taps in the test.
     */
    static List<?> shown(TuyaMessageCenterActivity center, int page) {
        return ((TuyaMessageListFragment) center.fragments.get(page)).presenter.data;
    }

    @Test
    public void listAndDeleteDeviceFamilyAndNoticeMessages() {
        String lock = TuyaUi.device(TuyaUi.home("Mine").getHomeId(), TuyaProduct.PID_WIFI_DOOR_LOCK).getDevId();
        // Reporting an alarm_lock value for the lock is what gives the report page its single
        // entry.
        TuyaCloud.cloud.report(lock, Collections.singletonMap("alarm_lock", "wrong_finger"));
        // OTHER invites ME to Theirs and shares a socket with ME, which gives one family message
        // and one notify message.
        TuyaUi.as(OTHER, () -> {
            long theirs = TuyaUi.home("Theirs").getHomeId();
            TuyaMemberApi.addMember(theirs, "Me", "86", ME, false, TuyaUi.ok(ITuyaMemberResultCallback.class));
            String socket = TuyaUi.device(theirs, TuyaProduct.PID_SOCKET).getDevId();
            TuyaShareApi.addShare(theirs, socket, "86", ME, TuyaUi.ok(ITuyaResultCallback.class));
            Ui.settle();
            return theirs;
        });
        HomeFragment tab = HomesTest.homeTab().fragment1;
        Ui.waitUntil("the red dot", () -> tab.vb.tvUnreadMessageDot.getVisibility() == View.VISIBLE);
        Ui.tap(tab.vb.btnMessageCenter);
        TuyaMessageCenterActivity center = Ui.next(TuyaMessageCenterActivity.class);
        Ui.waitUntil("the alarm", () -> shown(center, 0).size() == 1);
        Ui.tap(center.vb.containerOfMessageFamily);
        Ui.waitUntil("the invitation", () -> shown(center, 1).size() == 1);
        Ui.tap(center.vb.containerOfMessageNotify);
        Ui.waitUntil("the share notice", () -> shown(center, 2).size() == 1);

        TuyaMessageListFragment notices = (TuyaMessageListFragment) center.fragments.get(2);
        // Deletes the only notice with its row button and confirms, so both the shown list and the
        // cloud count reach 0.
        Ui.tap(Ui.row(notices.vb.recyclerView, 0).findViewById(R.id.btnDelete));
        TuyaUi.answer(null);
        Ui.waitUntil("the deletion", () -> shown(center, 2).isEmpty());
        assertEquals(0, messages(MessageType.MSG_NOTIFY));

        Ui.tap(center.vb.containerOfMessageReport);
        // On the report page, the title's right action followed by confirming empties the reports,
        // while the family message stays.
        TuyaUi.titleRight(center);
        TuyaUi.answer(null);
        Ui.waitUntil("the clearing", () -> shown(center, 0).isEmpty());
        assertEquals(0, messages(MessageType.MSG_REPORT));
        assertEquals(1, messages(MessageType.MSG_FAMILY));
    }

    @Test
    public void weatherDateAndBannerOnTheHomeTab() {
        // The assertions below pin the weather, city and humidity expected for this position.
        System.setProperty("location.latitude", "30.27");
        System.setProperty("location.longitude", "120.16");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        try {
            HomeFragment tab = HomesTest.homeTab().fragment1;
            Ui.waitUntil("the weather", () -> "Cloudy".contentEquals(tab.vb.tvWeather.getText()));
            assertEquals("Hangzhou", tab.vb.tvCity.getText().toString());
            assertEquals("68%", tab.vb.tvHumidity.getText().toString());
            assertEquals(View.GONE, tab.vb.containerOfPm25.getVisibility());
            // Only the length of the date text is checked, not its format.
            assertEquals(true, tab.vb.tvDate.getText().length() > 10);
            Ui.waitUntil("the banner", () -> tab.vb.banner.getVisibility() == View.VISIBLE);
        } finally {
            // Cleared in finally so that the position does not leak into other tests, even when an
            // assertion fails.
            System.clearProperty("location.latitude");
            System.clearProperty("location.longitude");
        }
    }
}
