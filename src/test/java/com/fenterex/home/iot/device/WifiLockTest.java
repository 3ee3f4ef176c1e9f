/*
 * Drives the Wi-Fi lock's controller and the screens it opens. Each test pairs a fresh lock
 * product through Paired.controller, then feeds it data point reports with Paired.report as the
 * device would. The tests check that reports show up as battery, unlock and alarm text, that
 * remote unlock, renaming and deleting go through their confirm dialogs, that an unlock by an
 * unknown user can be linked to a member, and that lock users can be added, renamed and deleted.
 * Answers from the backend are polled with Ui.waitUntil, and dialogs are answered through Paired.
 */
package com.fenterex.home.iot.device;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.fragment.app.Fragment;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.tuya.TuyaWifiLockBean;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.tuya.TuyaPanelSettingsActivity;
import com.fenterex.home.iot.ui.activity.tuya.TuyaWifiLockAssociateMemberActivity;
import com.fenterex.home.iot.ui.activity.tuya.lock.TuyaWifiLockAddMemberActivity;
import com.fenterex.home.iot.ui.activity.tuya.lock.TuyaWifiLockAddUnlockRelationActivity;
import com.fenterex.home.iot.ui.activity.tuya.lock.TuyaWifiLockAlarmRecordActivity;
import com.fenterex.home.iot.ui.activity.tuya.lock.TuyaWifiLockControllerActivity;
import com.fenterex.home.iot.ui.activity.tuya.lock.TuyaWifiLockEditMemberActivity;
import com.fenterex.home.iot.ui.activity.tuya.lock.TuyaWifiLockMemberDetailActivity;
import com.fenterex.home.iot.ui.activity.tuya.lock.TuyaWifiLockMemberManagementActivity;
import com.fenterex.home.iot.ui.activity.tuya.lock.TuyaWifiLockUnlockLogActivity;
import com.fenterex.home.iot.ui.fragment.TuyaWifiLockAlarmRecordListFragment;
import com.fenterex.home.iot.ui.tuya.TuyaUi;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.me.tuya_lib.TuyaApi;
import org.me.tuya_lib.TuyaDeviceListener;
import org.me.tuya_lib.TuyaProduct;
import org.robolectric.RobolectricTestRunner;

/** The Wi-Fi lock's controller, unlock log, alarm records and users, against the Tuya stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WifiLockTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Backend.start does nothing new once api.host is set, so the server is shared with the
        // other test classes.
        Backend.start();
    }

    @Test
    public void statusDynamicPasswordAndRemoteUnlock() {
        TuyaWifiLockControllerActivity c = Paired.controller(TuyaProduct.PID_WIFI_DOOR_LOCK, TuyaWifiLockControllerActivity.class);
        // Loading another home's detail leaves the current home's devices reporting, each report once.
        int[] reports = {0};
        // Counts every data point update that TuyaApi hands to its listeners. It is removed right
        // after the one report, so later reports in this test are not counted.
        TuyaDeviceListener counter = new TuyaDeviceListener() {
            @Override
            public void onDpUpdate(String devId, Map<String, Object> dps) {
                reports[0]++;
            }
        };
        TuyaApi.addListener(counter);
        // Loads the detail of a second, newly made home while the paired lock stays in the first.
        TuyaSdkUtil.getTuyaHomeDetail(TuyaUi.home("Other").getHomeId());
        Ui.settle();
        Paired.report(Collections.singletonMap("11", "low"));
        TuyaApi.removeListener(counter);
        // A count of 0 or 2 fails the test: the report must arrive, and only once.
        assertEquals(1, reports[0]);
        Paired.report(Collections.singletonMap("1", 3));
        // The earlier "11" report of "low" must show as the low battery state, and the "1" report
        // of 3 as unlock number 3 by fingerprint.
        assertEquals(c.getString(R.string.twlc_battery_state, c.getString(R.string.twlc_battery_state_low)), c.page1Vb.tvBatteryState.getText().toString());
        assertEquals("3 " + c.getString(R.string.twlc_unlock_type_fingerprint), c.vb.tvUnlockText.getText().toString());
        Ui.tap(c.page2Vb.btnDynamicPassword);
        // The dynamic password must be laid out as eight child views.
        assertEquals(8, c.page2Vb.containerOfDynamicPassword.getChildCount());

        Paired.report(Collections.singletonMap("9", 0));
        Paired.report(Collections.singletonMap("9", 30));
        // "9" is sent as 0 and then as 30, after which the click-to-unlock button must be visible.
        assertEquals(View.VISIBLE, c.page1Vb.btnClickToUnlock.getVisibility());
        Ui.tap(c.page1Vb.btnClickToUnlock);
        // Confirms the unlock dialog without typing. The button must then hide, and the last
        // unlock must read as an app unlock.
        Paired.confirm(null);
        assertEquals(View.INVISIBLE, c.page1Vb.btnClickToUnlock.getVisibility());
        assertEquals(c.getString(R.string.twlc_unlock_type_app), c.vb.tvUnlockText.getText().toString());

        c.onClickTitleRight();
        TuyaPanelSettingsActivity settings = Ui.next(TuyaPanelSettingsActivity.class);
        // Row 0 of the panel settings opens a dialog with a text field, and the name typed there
        // must come back as the controller's title.
        Ui.tap(Ui.row(settings.vb.recyclerView, 0).findViewById(R.id.containerOfItem));
        Paired.confirm("Front door");
        Ui.waitUntil("the new title", () -> "Front door".equals(c.getTitle().toString()));
        Ui.tap(settings.vb.btnDelete);
        Paired.confirm(null);
        // Deleting the device must finish the controller, polled through isFinishing.
        Ui.waitUntil("the controller closed", c::isFinishing);
    }

    @Test
    public void anUnknownPasswordIsLinkedToAMember() {
        TuyaWifiLockControllerActivity c = Paired.controller(TuyaProduct.PID_WIFI_DOOR_LOCK_2, TuyaWifiLockControllerActivity.class);
        // One "2" report of 5 gives the single log entry, whose user id stays "0" until it is
        // linked.
        Paired.report(Collections.singletonMap("2", 5));
        Ui.tap(c.vb.btnUnlockLog);
        TuyaWifiLockUnlockLogActivity log = Ui.next(TuyaWifiLockUnlockLogActivity.class);
        Ui.waitUntil("the unlock log", () -> log.presenter.data.size() == 1);
        Ui.tap(Ui.row(log.vb.recyclerView, 0).findViewById(R.id.containerOfItem));
        TuyaWifiLockAssociateMemberActivity link = Ui.next(TuyaWifiLockAssociateMemberActivity.class);
        Ui.tap(Ui.row(link.vb.recyclerView, 0).findViewById(R.id.containerOfItem));
        // Picks the first member and saves. The log must then reload to a record whose user id is
        // no longer "0".
        link.onClickTitleRight();
        Ui.waitUntil("the linked record", () -> log.presenter.data.size() == 1 && !"0".equals(log.presenter.data.get(0).bean.userId));
        // Once linked, the associate label hides and the text starts with the member's name.
        assertEquals(View.GONE, Ui.row(log.vb.recyclerView, 0).findViewById(R.id.tvAssociat).getVisibility());
        assertEquals(link.data.get(0).userName + " " + c.getString(R.string.twlc_unlock_type_password),
                ((android.widget.TextView) Ui.row(log.vb.recyclerView, 0).findViewById(R.id.tvUnlockText)).getText().toString());
    }

    @Test
    public void alarmAndDoorbellRecords() {
        TuyaWifiLockControllerActivity c = Paired.controller(TuyaProduct.PID_WIFI_DOOR_LOCK_3, TuyaWifiLockControllerActivity.class);
        // One alarm report, then the same "19" value twice, must give one alarm record and two
        // doorbell records.
        Paired.report(Collections.singletonMap("8", "wrong_finger"));
        Paired.report(Collections.singletonMap("19", true));
        Paired.report(Collections.singletonMap("19", true));
        Ui.tap(c.vb.btnAlarmRecord);
        TuyaWifiLockAlarmRecordActivity records = Ui.next(TuyaWifiLockAlarmRecordActivity.class);
        List<Fragment> pages = records.getSupportFragmentManager().getFragments();
        // Fragment 0 is taken as the alarm list and fragment 1 as the doorbell list, in the
        // fragment manager's order.
        TuyaWifiLockAlarmRecordListFragment alarms = (TuyaWifiLockAlarmRecordListFragment) pages.get(0);
        Ui.waitUntil("the alarm records", () -> alarms.presenter.data.size() == 1);
        assertEquals(c.getString(R.string.twla_wrong_fingerprint), TuyaWifiLockBean.getUnlockText(c, alarms.presenter.data.get(0).bean));
        Ui.tap(records.vb.btnDoorbellRecord);
        assertEquals(View.VISIBLE, records.vb.cursorDoorbell.getVisibility());
        TuyaWifiLockAlarmRecordListFragment rings = (TuyaWifiLockAlarmRecordListFragment) records.getSupportFragmentManager().getFragments().get(1);
        // Polls until the second fragment is in doorbell mode and its two records have loaded.
        Ui.waitUntil("the doorbell records", () -> rings.doorbell && rings.presenter.data.size() == 2);
    }

    @Test
    public void lockUsersAreAddedRenamedAndDeleted() {
        TuyaWifiLockControllerActivity c = Paired.controller(TuyaProduct.PID_WIFI_DOOR_LOCK, TuyaWifiLockControllerActivity.class);
        Ui.tap(c.vb.btnMemberManagement);
        TuyaWifiLockMemberManagementActivity m = Ui.next(TuyaWifiLockMemberManagementActivity.class);
        // The family tab must start with one member before any user is added.
        Ui.waitUntil("the family", () -> m.familyMemberFragment.data.size() == 1);
        Ui.tap(m.vb.btnAddMember);
        // A user added outside the family must land in the not-family list.
        Ui.tap(Ui.next(TuyaWifiLockAddMemberActivity.class).vb.btnAddNotFamilyMember);
        TuyaWifiLockEditMemberActivity edit = Ui.next(TuyaWifiLockEditMemberActivity.class);
        Ui.type(edit.vb.etName, "Nanny");
        Ui.tap(edit.vb.btnAddFingerprint);
        TuyaWifiLockAddUnlockRelationActivity number = Ui.next(TuyaWifiLockAddUnlockRelationActivity.class);
        // Door user number 7 becomes the fingerprint's password number once Paired.back returns it
        // to the edit screen.
        Ui.type(number.vb.etDoorUserNum, "7");
        Paired.back(number, edit);
        assertEquals(1, edit.fingerprintData.size());
        edit.onClickTitleRight();
        // The new user reaches the list only after the backend answers, so the list is polled.
        Ui.waitUntil("the new user", () -> m.notFamilyMemberFragment.data.size() == 1);
        assertEquals(7, m.notFamilyMemberFragment.data.get(0).unlockRelations.get(0).passwordNumber);

        // Switches to the not-family tab before tapping its first row.
        m.vb.pager.setCurrentItem(1);
        Ui.settle();
        Ui.tap(Ui.row(m.notFamilyMemberFragment.vb.recyclerView, 0).findViewById(R.id.containerOfItem));
        TuyaWifiLockMemberDetailActivity detail = Ui.next(TuyaWifiLockMemberDetailActivity.class);
        // The detail of a user holding a fingerprint must show the unlock relations block.
        assertEquals(View.VISIBLE, detail.vb.containerOfUnlockRelations.getVisibility());
        detail.onClickTitleRight();
        TuyaWifiLockEditMemberActivity rename = Ui.next(TuyaWifiLockEditMemberActivity.class);
        Ui.type(rename.vb.etName, "Nurse");
        rename.onClickTitleRight();
        // The rename reaches the list only after the backend answers, so it is polled.
        Ui.waitUntil("the renamed user", () -> "Nurse".equals(m.notFamilyMemberFragment.data.get(0).userName));

        Ui.tap(Ui.row(m.notFamilyMemberFragment.vb.recyclerView, 0).findViewById(R.id.containerOfItem));
        Ui.tap(Ui.next(TuyaWifiLockMemberDetailActivity.class).vb.btnDelete);
        Paired.confirm(null);
        // Deleting needs the dialog confirmed, and the not-family list must end up empty.
        Ui.waitUntil("the deleted user", () -> m.notFamilyMemberFragment.data.isEmpty());
    }
}
