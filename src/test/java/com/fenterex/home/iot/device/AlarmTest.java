/*
 * Robolectric tests drive the alarm host's screens the way a user would, against the backend
 * started once for the class. Each test gets a paired controller for a product id from
 * Paired.controller, taps views through Ui, and picks up each activity that a tap starts with
 * Ui.next. Dialogs opened by a tap are answered straight after it with Paired.confirm or
 * Paired.pick. Assertions read view text and visibility, presenter lists and device data points,
 * and Ui.waitUntil polls for results that arrive asynchronously.
 */
package com.fenterex.home.iot.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.TuyaAlarmSubDeviceBean;
import com.fenterex.home.iot.bean.tuya.TuyaAlarmBean;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.MainActivity;
import com.fenterex.home.iot.ui.activity.tuya.TuyaLoopsActivity;
import com.fenterex.home.iot.ui.activity.tuya.TuyaPanelSettingsActivity;
import com.fenterex.home.iot.ui.activity.tuya.alarm.TuyaAlarmAddSubDeviceActivity;
import com.fenterex.home.iot.ui.activity.tuya.alarm.TuyaAlarmAddTimerActivity;
import com.fenterex.home.iot.ui.activity.tuya.alarm.TuyaAlarmControllerActivity;
import com.fenterex.home.iot.ui.activity.tuya.alarm.TuyaAlarmMasterModeHistoryListActivity;
import com.fenterex.home.iot.ui.activity.tuya.alarm.TuyaAlarmSettingsActivity;
import com.fenterex.home.iot.ui.activity.tuya.alarm.TuyaAlarmSubDeviceDetailActivity;
import com.fenterex.home.iot.ui.activity.tuya.alarm.TuyaAlarmSubDeviceManagementActivity;
import com.fenterex.home.iot.ui.activity.tuya.alarm.TuyaAlarmTimerListActivity;
import com.fenterex.home.iot.ui.fragment.TuyaAlarmSubDeviceListFragment;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.stub.TuyaCloud;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.me.tuya_lib.TuyaProduct;
import org.robolectric.RobolectricTestRunner;

/** The alarm host's controller, history, settings, sub-devices and timers, against the Tuya stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    /**
     * Runs once before any test, so all three tests share one backend and the device state it
     * holds.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void modesAlarmsHistoryAndSettings() throws Exception {
        // T0 is the host used for modes, history and settings; the sub-device test uses T11
        // instead.
        TuyaAlarmControllerActivity c = Paired.controller(TuyaProduct.PID_WIFI_ALARM_T0, TuyaAlarmControllerActivity.class);
        Ui.tap(c.vb.containerOfAlarmModeArm);
        assertEquals(c.getString(R.string.tac_alarm_mode_arm), c.vb.tvAlarmModeName.getText().toString());
        // The latest-record line must end with the arm mode text, which shows the mode change was
        // also recorded, not just displayed.
        assertTrue(c.vb.tvLastestRecord.getText().toString().endsWith(TuyaAlarmBean.getMasterModeText(c, "arm")));
        Thread.sleep(1500);
        Ui.tap(c.vb.containerOfAlarmModeSos);
        assertEquals(c.getString(R.string.tac_alarm_mode_sos), c.vb.tvAlarmModeName.getText().toString());
        assertEquals(View.VISIBLE, c.vb.containerOfAlarming.getVisibility());
        // Opened again while the host alarms, the controller shows the mute and disarm panel at once.
        MainActivity.gotoTuyaDeviceController(TuyaSdkUtil.getCurrentHomeDevice(Paired.devId));
        // Reopening through MainActivity starts a second controller instance, and Ui.next returns
        // that new instance rather than c.
        TuyaAlarmControllerActivity again = Ui.next(TuyaAlarmControllerActivity.class);
        assertEquals(View.VISIBLE, again.vb.containerOfAlarming.getVisibility());
        again.finish();
        Ui.tap(c.vb.btnAlarmingMute);
        // Muting is checked on the device bean itself, where data point "25" must now hold true.
        assertEquals(true, c.bean.bean.getDps().get("25"));
        Ui.tap(c.vb.btnAlarmingDisarmed);
        assertEquals(View.GONE, c.vb.containerOfAlarming.getVisibility());

        Ui.tap(c.vb.containerOfAlarmHistories);
        TuyaAlarmMasterModeHistoryListActivity history = Ui.next(TuyaAlarmMasterModeHistoryListActivity.class);
        // Four entries are expected: index 0 is the normal state after disarming, index 1 the
        // alarm, and index 3 the earlier arm.
        Ui.waitUntil("the history", () -> history.presenter.data.size() == 4);
        assertEquals(c.getString(R.string.tac_alarm_state_normal), history.presenter.data.get(0).action);
        assertEquals(c.getString(R.string.tac_alarm_state_alarm), history.presenter.data.get(1).action);
        assertEquals(TuyaAlarmBean.getMasterModeText(c, "arm"), history.presenter.data.get(3).action);

        Ui.tap(c.vb.btnSettings);
        TuyaAlarmSettingsActivity s = Ui.next(TuyaAlarmSettingsActivity.class);
        // Settings rows are addressed by position, so row 0 is alarm sound, row 3 a minute value,
        // row 7 the timers and row 8 the language; reordering the list breaks these indexes.
        Ui.tap(Ui.row(s.vb.recyclerView, 0).findViewById(R.id.containerOfItem));
        // The read falls back to true, so only a written false passes, which proves the tap
        // switched the sound off.
        assertEquals(false, s.bean.getBooleanDpValue(TuyaAlarmBean.DP_SWITCH_ALARM_SOUND, true));
        Ui.tap(Ui.row(s.vb.recyclerView, 3).findViewById(R.id.containerOfItem));
        // Entering "5" in the dialog must show as five minutes in the row's description.
        Paired.confirm("5");
        assertEquals(s.getString(R.string.tas_unit_minute, 5), ((TextView) Ui.row(s.vb.recyclerView, 3).findViewById(R.id.tvDesc)).getText().toString());
        Ui.tap(Ui.row(s.vb.recyclerView, 8).findViewById(R.id.containerOfItem));
        // Picking the third option (index 2) must set the language to English.
        Paired.pick(2);
        assertEquals(TuyaAlarmBean.getMasterLanguageText(s, "english"), ((TextView) Ui.row(s.vb.recyclerView, 8).findViewById(R.id.tvDesc)).getText().toString());
    }

    @Test
    public void subDevicesAreAddedRenamedAndDeleted() {
        TuyaAlarmControllerActivity c = Paired.controller(TuyaProduct.PID_WIFI_ALARM_T11, TuyaAlarmControllerActivity.class);
        Ui.tap(c.vb.btnSubDeviceManagement);
        TuyaAlarmSubDeviceManagementActivity m = Ui.next(TuyaAlarmSubDeviceManagementActivity.class);
        // This sets what the cloud reports as the next paired sub-device, and "Door" is the name
        // the detector list must show later.
        TuyaCloud.cloud.pairingSubDevice = "0,3,Door";
        m.onClickTitleRight();
        TuyaAlarmAddSubDeviceActivity add = Ui.next(TuyaAlarmAddSubDeviceActivity.class);
        Paired.confirm(null);
        assertTrue(add.isFinishing());
        // Closing this screen means the next tap opens a fresh management screen that loads the
        // newly added detector.
        m.finish();

        Ui.tap(c.vb.btnSubDeviceManagement);
        TuyaAlarmSubDeviceListFragment detectors = (TuyaAlarmSubDeviceListFragment) Ui.next(TuyaAlarmSubDeviceManagementActivity.class)
                .getSupportFragmentManager().getFragments().get(0);
        Ui.waitUntil("the detector", () -> detectors.data.size() == 1);
        assertEquals("Door", detectors.data.get(0).getName());
        Ui.tap(Ui.row(detectors.vb.recyclerView, 0).findViewById(R.id.containerOfItem));
        TuyaAlarmSubDeviceDetailActivity detail = Ui.next(TuyaAlarmSubDeviceDetailActivity.class);
        Ui.tap(detail.vb.containerOfDeviceName);
        Paired.confirm("Front door");
        // Toggling enabled turns linkage off, and picking index 2 for the defense property must
        // make workMode equal 2 once saved.
        Ui.tap(detail.vb.ivEnabled);
        Ui.tap(detail.vb.containerDefenseProperty);
        Paired.pick(2);
        // Saving is what sends the rename and both changes, so the list only refreshes after this
        // call.
        detail.onClickTitleRight();
        Ui.waitUntil("the renamed detector", () -> "Front door".equals(detectors.data.get(0).getName()));
        TuyaAlarmSubDeviceBean b = detectors.data.get(0);
        assertEquals(2, b.workMode);
        assertTrue(!b.isLinkEnabled());

        // Deleting the only detector must leave the list empty.
        Ui.tap(Ui.row(detectors.vb.recyclerView, 0).findViewById(R.id.btnDelete));
        Paired.later(2);
        assertEquals(0, detectors.data.size());

        // The controller's title action opens panel settings, and deleting the device there must
        // close the controller.
        c.onClickTitleRight();
        Ui.tap(Ui.next(TuyaPanelSettingsActivity.class).vb.btnDelete);
        Paired.confirm(null);
        Ui.waitUntil("the controller closed", c::isFinishing);
    }

    @Test
    public void armTimersAreReachedFromTheSettings() {
        TuyaAlarmControllerActivity c = Paired.controller(TuyaProduct.PID_WIFI_ALARM_T0, TuyaAlarmControllerActivity.class);
        Ui.tap(c.vb.btnSettings);
        TuyaAlarmSettingsActivity s = Ui.next(TuyaAlarmSettingsActivity.class);
        Ui.tap(Ui.row(s.vb.recyclerView, 7).findViewById(R.id.containerOfItem));
        TuyaAlarmTimerListActivity list = Ui.next(TuyaAlarmTimerListActivity.class);
        list.onClickTitleRight();
        TuyaAlarmAddTimerActivity add = Ui.next(TuyaAlarmAddTimerActivity.class);
        // Hour 22 and minute 0 give the "22:00" that the saved row must show.
        add.vb.wheelViewHour.setCurrentItem(22);
        add.vb.wheelViewMinute.setCurrentItem(0);
        Ui.tap(add.vb.containerOfMasterMode);
        // Index 1 must be arm, which the row description checks below.
        Paired.pick(1);
        Ui.tap(add.vb.containerOfLoops);
        TuyaLoopsActivity loops = Ui.next(TuyaLoopsActivity.class);
        // Tapping all seven day rows selects every day, so the description must read "every day".
        for (int day = 0; day < 7; day++) Ui.tap(Ui.row(loops.vb.recyclerView, day).findViewById(R.id.container_of_item));
        Paired.back(loops, add);
        add.onClickTitleRight();
        Ui.waitUntil("the saved timer", () -> list.presenter.data.size() == 1);
        View row = Ui.row(list.vb.recyclerView, 0);
        assertEquals("22:00", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals(list.getString(R.string.tatl_master_mode_timer_desc, list.getString(R.string.repeat_everyday), TuyaAlarmBean.getMasterModeText(list, "arm")),
                ((TextView) row.findViewById(R.id.tvDesc)).getText().toString());
        // Tapping the check mark switches the timer off, so its status drops to 0 at once in the
        // local list.
        Ui.tap(row.findViewById(R.id.ivChecked));
        assertEquals(0, list.presenter.data.get(0).getStatus());
        // Reloading fetches the timers again, so a status of 0 afterwards shows the switch was
        // stored, not only shown on screen.
        list.presenter.reload();
        Ui.waitUntil("the timer from the cloud", () -> list.presenter.data.size() == 1 && list.presenter.data.get(0).getStatus() == 0);
    }
}
