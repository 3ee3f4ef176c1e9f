/*
 * Tests the role rules of TuyaRoleUtil directly, then through the screens a common member reaches,
 * then the device order that TuyaHomeApi.sortDevice saves. The role test builds bare MemberBean
 * values and reads the rights as a short word string. The member test has OTHER invite ME and ME
 * accept through the API. It then checks that the tab refuses device changes, that the detail
 * hides owner controls, and that quitting leaves OTHER's home with one member.
 */
package com.fenterex.home.iot.ui.tuya;

import static com.fenterex.home.iot.ui.tuya.TuyaUi.ME;
import static com.fenterex.home.iot.ui.tuya.TuyaUi.OTHER;
import static com.fenterex.home.iot.ui.tuya.TuyaUi.PWD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.MainActivity;
import com.fenterex.home.iot.ui.activity.tuya.TuyaHomeDetailActivity;
import com.fenterex.home.iot.ui.activity.tuya.TuyaHomeManagementActivity;
import com.fenterex.home.iot.ui.fragment.HomeFragment;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.callback.ITuyaMemberResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.me.tuya_lib.TuyaHomeApi;
import org.me.tuya_lib.TuyaMemberApi;
import org.me.tuya_lib.TuyaProduct;
import org.me.tuya_lib.role.TuyaMemberRole;
import org.me.tuya_lib.role.TuyaRoleUtil;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules under the home, room and device settings screens: member rights by role, and the device order that sorting saves. */
@RunWith(RobolectricTestRunner.class)
public class TuyaRulesTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void fresh() {
        TuyaUi.reset();
        Ui.login(ME, PWD);
    }

    /**
     * Builds a bare member with only its id and role set; the tests pair roles 2, 1 and 0 with
     * owner, admin and common.
     */
    static MemberBean member(long id, int role) {
        MemberBean m = new MemberBean();
        m.memberId = id;
        m.role = role;
        return m;
    }

    static String rights(TuyaMemberRole r) {
        // Each word except remove keeps a trailing space, so a role with only canRename prints
        // "rename " with the space, as one assertion expects.
        return (r.canRename ? "rename " : "") + (r.canGrant ? "grant " : "") + (r.canRemove ? "remove" : "");
    }

    @Test
    public void memberRightsFollowTheRoles() {
        // By these assertions, the first argument acts on the second. An owner may do all three
        // things to an admin. An admin may rename or remove a common member, but nothing to
        // another admin or to the owner. A common member may do nothing to an admin, but may
        // rename when both arguments are the same member.
        MemberBean owner = member(1, 2), admin = member(2, 1), common = member(3, 0), admin2 = member(4, 1);
        assertEquals("rename grant remove", rights(TuyaRoleUtil.getMemberRole(owner, admin)));
        assertEquals("rename remove", rights(TuyaRoleUtil.getMemberRole(admin, common)));
        assertEquals("", rights(TuyaRoleUtil.getMemberRole(admin, admin2)));
        assertEquals("", rights(TuyaRoleUtil.getMemberRole(admin, owner)));
        assertEquals("", rights(TuyaRoleUtil.getMemberRole(common, admin)));
        assertEquals("rename ", rights(TuyaRoleUtil.getMemberRole(common, common)));
        // The user's own home allows adding members, and a null home gives a role that cannot add
        // devices.
        assertTrue(TuyaRoleUtil.getHomeRole(TuyaUi.home("Mine")).canAddMember);
        assertFalse(TuyaRoleUtil.getHomeRole(null).canAddDevice);
    }

    @Test
    public void aCommonMemberMayNotManageAndLeavesTheHome() {
        long theirs = TuyaUi.as(OTHER, () -> {
            long id = TuyaUi.home("Theirs").getHomeId();
            TuyaMemberApi.addMember(id, "Me", "86", ME, false, TuyaUi.ok(ITuyaMemberResultCallback.class));
            Ui.settle();
            return id;
        });
        // ME accepts through the API rather than through the dropdown.
        TuyaMemberApi.processInvitation(theirs, true, TuyaUi.OK);
        Ui.settle();
        HomeFragment tab = HomesTest.homeTab().fragment1;
        // Tapping the add button on the first tile of page 0 gives a refusal toast.
        Ui.tap(Ui.row(tab.devicePageViewHolders.get(0).vb.recyclerView, 0).findViewById(R.id.btnAdd));
        assertEquals(tab.getString(R.string.hm_member_can_not_add_or_remove_devices), ShadowToast.getTextOfLatestToast());

        TuyaHomeManagementActivity management = HomesTest.management((MainActivity) tab.getActivity());
        TuyaHomeDetailActivity detail = HomesTest.detail(management, 0);
        assertEquals(View.GONE, detail.vb.btnAddMember.getVisibility());
        assertFalse(detail.vb.btnHomeName.isClickable());
        // For a member who does not own the home, the delete button carries the quit label.
        assertEquals(tab.getString(R.string.hm_quit_home), detail.vb.btnDeleteHome.getText().toString());
        Ui.tap(detail.vb.btnDeleteHome);
        TuyaUi.answer(null);
        Ui.waitUntil("the leaving", () -> management.data.isEmpty());
        // Read as OTHER, the home keeps a single member once ME has left.
        assertEquals(1, TuyaUi.as(OTHER, () -> TuyaUi.members(theirs).size()).intValue());
    }

    @Test
    public void sortingSavesTheListedOrderAndTheHomeShowsIt() {
        HomeBean home = TuyaUi.home("Home");
        DeviceBean a = TuyaUi.device(home.getHomeId(), TuyaProduct.PID_SOCKET);
        DeviceBean b = TuyaUi.device(home.getHomeId(), TuyaProduct.PID_LIGHT);
        DeviceBean c = TuyaUi.device(home.getHomeId(), TuyaProduct.PID_AROMA);
        // Saves the order c, a, b, which differs from the creation order a, b, c.
        TuyaHomeApi.sortDevice(home.getHomeId(), Arrays.asList(c, a, b), TuyaUi.OK);
        Ui.settle();
        // The detail loads asynchronously, so the test waits until a current home is set before
        // reading its sorted devices.
        TuyaSdkUtil.getTuyaHomeDetail(home.getHomeId());
        Ui.waitUntil("the home", () -> TuyaSdkUtil.getCurrentHome() != null);
        List<DeviceBean> shown = TuyaSdkUtil.currentHomeSortedDevicesAndSharedDevices;
        assertEquals(Arrays.asList(c.getDevId(), a.getDevId(), b.getDevId()), Arrays.asList(shown.get(0).getDevId(), shown.get(1).getDevId(), shown.get(2).getDevId()));
    }
}
