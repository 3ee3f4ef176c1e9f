/*
 * Drives the Home tab through Robolectric against a backend that starts once per class. The tests
 * check device pages per room, accepting and declining home invitations, creating, editing and
 * dismissing homes, and inviting, renaming and removing members. Before each test the TuyaUi state
 * is reset and ME logs in, and screens are then reached through the static helpers homeTab,
 * management and detail, which the other test classes in this package also call. These helpers tap
 * through the real views. Before returning, they wait on static state in TuyaSdkUtil or on
 * activity data, so callers can read loaded state straight away.
 */
package com.fenterex.home.iot.ui.tuya;

import static com.fenterex.home.iot.ui.tuya.TuyaUi.ME;
import static com.fenterex.home.iot.ui.tuya.TuyaUi.OTHER;
import static com.fenterex.home.iot.ui.tuya.TuyaUi.PWD;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.MainActivity;
import com.fenterex.home.iot.ui.activity.tuya.AddTuyaMemberActivity;
import com.fenterex.home.iot.ui.activity.tuya.AddTuyaRoomActivity;
import com.fenterex.home.iot.ui.activity.tuya.CreateTuyaHomeActivity;
import com.fenterex.home.iot.ui.activity.tuya.TuyaHomeDetailActivity;
import com.fenterex.home.iot.ui.activity.tuya.TuyaHomeManagementActivity;
import com.fenterex.home.iot.ui.activity.tuya.TuyaMemberDetailActivity;
import com.fenterex.home.iot.ui.dialog.DropdownHomeSelectPopupWindow;
import com.fenterex.home.iot.ui.fragment.HomeFragment;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaMemberResultCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.hg.lib.dialog.AlertDialog;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.me.tuya_lib.TuyaMemberApi;
import org.me.tuya_lib.TuyaProduct;
import org.me.tuya_lib.TuyaRoomApi;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Devices by room, homes and members, from the Home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomesTest {

    /**
     * Runs once for the class, ahead of every per-test reset, so all tests share one started
     * backend.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void fresh() {
        // TuyaUi.reset runs before the login as ME, so the homes that a test later creates outside
        // TuyaUi.as belong to ME.
        TuyaUi.reset();
        Ui.login(ME, PWD);
    }

    /**
     * Keeps only entries whose tuyaDevice is set. A page without devices therefore yields an empty
     * list, which the "[]" check on an empty room relies on.
     */
    static List<String> tiles(HomeFragment.DevicePageViewHolder page) {
        return page.data.stream().filter(d -> d.tuyaDevice != null).map(d -> d.tuyaDevice.getName()).collect(Collectors.toList());
    }

    /**
     * Waits until TuyaSdkUtil.mLoadingTuyaHomeList turns false and then settles, so fragment1, its
     * room list and its device pages are filled when the caller reads them.
     */
    static MainActivity homeTab() {
        MainActivity main = Ui.open(MainActivity.class, new Intent());
        Ui.waitUntil("the home list", () -> !TuyaSdkUtil.mLoadingTuyaHomeList);
        Ui.settle();
        return main;
    }

    /** Home name › management, as on the Home tab. */
    static TuyaHomeManagementActivity management(MainActivity main) {
        Ui.tap(main.fragment1.vb.tvHomeName);
        Ui.tap(Ui.popup(DropdownHomeSelectPopupWindow.class).vb.btnHomeManagement);
        // Ui.next returns the activity started by the tap above, typed as the class asked for.
        return Ui.next(TuyaHomeManagementActivity.class);
    }

    static TuyaHomeDetailActivity detail(TuyaHomeManagementActivity management, int row) {
        // The tap goes to the row's containerOfItem view, not to the row itself. Row 0 is the
        // first home in the management list.
        Ui.tap(Ui.row(management.vb.recyclerView, row).findViewById(R.id.containerOfItem));
        TuyaHomeDetailActivity detail = Ui.next(TuyaHomeDetailActivity.class);
        // The detail loads its members asynchronously; callers treat at least one loaded member as
        // the screen being ready.
        Ui.waitUntil("the members", () -> !detail.data.isEmpty());
        return detail;
    }

    @Test
    public void devicesShowByRoomAndPullRefreshes() {
        // Creates a home with rooms Kitchen and Hall, plus a socket that is placed in no room.
        HomeBean home = TuyaUi.home("Home", "Kitchen", "Hall");
        TuyaUi.device(home.getHomeId(), TuyaProduct.PID_SOCKET);
        HomeFragment tab = homeTab().fragment1;
        assertEquals("Home", tab.vb.tvHomeName.getText().toString());
        // The room list has an extra first entry ahead of the home's rooms, so page indexes shift
        // by one: page 0 holds every device, page 1 is Kitchen and page 2 is Hall.
        assertEquals("[全部设备, Kitchen, Hall]", tab.roomData.stream().map(RoomBean::getName).collect(Collectors.toList()).toString());
        assertEquals("[Smart Socket]", tiles(tab.devicePageViewHolders.get(0)).toString());

        // The light goes into Kitchen only after the tab has loaded, so the tab shows it only
        // after the pull refresh on page 0.
        String light = TuyaUi.device(home.getHomeId(), TuyaProduct.PID_LIGHT).getDevId();
        TuyaRoomApi.addDevice(home.getRooms().get(0).getRoomId(), light, TuyaUi.OK);
        Ui.settle();
        tab.devicePageViewHolders.get(0).onRefresh();
        // After the refresh, page 0 holds two tiles (socket and light), page 1 (Kitchen) holds
        // only the light, and Hall stays empty.
        Ui.waitUntil("the refresh", () -> tiles(tab.devicePageViewHolders.get(0)).size() == 2);
        assertEquals("[Smart Light]", tiles(tab.devicePageViewHolders.get(1)).toString());
        assertEquals("[]", tiles(tab.devicePageViewHolders.get(2)).toString());
    }

    @Test
    public void declineOneInvitationAcceptAnotherThenSwitchToThatHome() {
        // ME owns Mine. OTHER owns Theirs and Declined and invites ME to both, so ME sees three
        // homes, two of them pending invitations.
        TuyaUi.home("Mine");
        // TuyaUi.as runs the block as OTHER and returns its result, here the id of Theirs.
        long theirs = TuyaUi.as(OTHER, () -> {
            long id = TuyaUi.home("Theirs").getHomeId();
            TuyaMemberApi.addMember(id, "Me", "86", ME, false, TuyaUi.ok(ITuyaMemberResultCallback.class));
            TuyaMemberApi.addMember(TuyaUi.home("Declined").getHomeId(), "Me", "86", ME, false, TuyaUi.ok(ITuyaMemberResultCallback.class));
            Ui.settle();
            return id;
        });
        HomeFragment tab = homeTab().fragment1;
        assertEquals(3, TuyaSdkUtil.homes.size());
        Ui.tap(tab.vb.tvHomeName);
        // Row 2 of the dropdown is the Declined invitation. The tap opens an AlertDialog whose
        // negative button declines, so the home count drops from 3 to 2.
        Ui.tap(Ui.row(Ui.popup(DropdownHomeSelectPopupWindow.class).vb.recyclerView, 2));
        Ui.tap(((AlertDialog) ShadowDialog.getLatestDialog()).vb.btnNegative);
        assertEquals(2, TuyaSdkUtil.homes.size());
        Ui.tap(tab.vb.tvHomeName);
        // Row 1 is now Theirs; answering its dialog accepts the invitation, after which the cached
        // home reports status 2.
        Ui.tap(Ui.row(Ui.popup(DropdownHomeSelectPopupWindow.class).vb.recyclerView, 1));
        TuyaUi.answer(null);
        assertEquals(2, TuyaSdkUtil.getCachedHome(theirs).getHomeStatus());

        Ui.tap(tab.vb.tvHomeName);
        // A second tap on the same, now accepted, row switches the current home: Sp stores the new
        // id and the tab title follows.
        Ui.tap(Ui.row(Ui.popup(DropdownHomeSelectPopupWindow.class).vb.recyclerView, 1));
        Ui.waitUntil("the switch", () -> "Theirs".contentEquals(tab.vb.tvHomeName.getText()));
        assertEquals(theirs, Sp.getCurrentHomeId());
        // Refreshes page 0 and waits for the home list to reload, to check that the reload still
        // gives two homes and the declined one stays gone.
        tab.devicePageViewHolders.get(0).onRefresh();
        Ui.waitUntil("the reload", () -> !TuyaSdkUtil.mLoadingTuyaHomeList);
        Ui.settle();
        assertEquals(2, TuyaSdkUtil.homes.size());
    }

    @Test
    public void createAHomeWithChosenRooms() {
        MainActivity main = homeTab();
        // ME owns no home, so opening the tab shows the "No home" toast.
        assertEquals("No home", ShadowToast.getTextOfLatestToast());
        TuyaHomeManagementActivity management = management(main);
        Ui.tap(management.vb.btnCreateHome);
        CreateTuyaHomeActivity create = Ui.next(CreateTuyaHomeActivity.class);
        Ui.tap(create.vb.btnHomeName);
        // Answers the name prompt opened by the tap above.
        TuyaUi.answer("Sea House");
        Ui.tap(create.vb.btnHomeLocation);
        TuyaUi.pick(create);
        String city = create.vb.tvHomeLocation.getText().toString();
        // The picked location must read as three space-separated parts; the text is kept for
        // comparison with the saved geo name.
        assertEquals(3, city.split(" ").length);
        Ui.tap(Ui.row(create.vb.recyclerView, 0));
        Ui.tap(create.vb.btnAddRoom);
        AddTuyaRoomActivity add = Ui.next(AddTuyaRoomActivity.class);
        Ui.type(add.vb.etRoomName, "Attic");
        TuyaUi.titleRight(add);
        // The test delivers AddTuyaRoomActivity's result to the creating activity by hand, using
        // request code 1.
        create.onActivityResult(1, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        List<String> rooms = new ArrayList<>();
        // Index 0 of create.data is skipped. The rest are the rooms to save, in the order the
        // saved home must list them, with Attic last.
        for (int i = 1; i < create.data.size(); i++) rooms.add(create.data.get(i).text);
        TuyaUi.titleRight(create);

        // The management list growing to one home marks the end of the save.
        Ui.waitUntil("the new home", () -> management.data.size() == 1);
        HomeBean home = TuyaUi.detail(management.data.get(0).getHomeId());
        assertEquals("Sea House", home.getName());
        assertEquals(city, home.getGeoName());
        assertEquals(rooms, home.getRooms().stream().map(RoomBean::getName).collect(Collectors.toList()));
        assertEquals("Attic", rooms.get(rooms.size() - 1));
        Ui.waitUntil("the Home tab", () -> "Sea House".contentEquals(main.fragment1.vb.tvHomeName.getText()));
    }

    @Test
    public void renameAndRelocateAHomeThenDismissAnother() {
        // Old is created first, so it sits at index 0 of TuyaSdkUtil.homes and in row 0 of the
        // management list, and Second is in row 1.
        TuyaUi.home("Old");
        long second = TuyaUi.home("Second").getHomeId();
        MainActivity main = homeTab();
        TuyaHomeManagementActivity management = management(main);
        TuyaHomeDetailActivity detail = detail(management, 0);
        Ui.tap(detail.vb.btnHomeName);
        TuyaUi.answer("New");
        Ui.tap(detail.vb.btnHomeLocation);
        TuyaUi.pick(detail);
        TuyaUi.titleRight(detail);
        // Saving finishes the detail activity, so isFinishing marks the point at which the save is
        // done.
        Ui.waitUntil("the save", detail::isFinishing);
        assertEquals("New", TuyaUi.detail(TuyaSdkUtil.homes.get(0).getHomeId()).getName());
        assertEquals(detail.vb.tvHomeLocation.getText().toString(), TuyaUi.detail(TuyaSdkUtil.homes.get(0).getHomeId()).getGeoName());
        assertEquals("New", main.fragment1.vb.tvHomeName.getText().toString());

        detail = detail(management, 1);
        // The owner sees the delete label here, while a common member sees the quit label (see
        // TuyaRulesTest).
        assertEquals(main.getString(R.string.hm_delete_home), detail.vb.btnDeleteHome.getText().toString());
        Ui.tap(detail.vb.btnDeleteHome);
        TuyaUi.answer(null);
        Ui.waitUntil("the dismissal", () -> management.data.size() == 1);
        // Once dismissed, the second home is no longer in the cache.
        assertEquals(null, TuyaSdkUtil.getCachedHome(second));
    }

    @Test
    public void inviteRenameAndRemoveAMember() {
        TuyaUi.home("Family");
        TuyaHomeDetailActivity detail = detail(management(homeTab()), 0);
        Ui.tap(detail.vb.btnAddMember);
        AddTuyaMemberActivity add = Ui.next(AddTuyaMemberActivity.class);
        // Invites OTHER under the nickname Granny.
        Ui.type(add.vb.etMemberNickname, "Granny");
        Ui.type(add.vb.etMemberAccount, OTHER);
        Ui.tap(add.vb.btnInviteMember);
        // The list holds ME plus the invitee, who sits at index 1 with member status 1.
        Ui.waitUntil("the invitation", () -> detail.data.size() == 2);
        assertEquals(1, detail.data.get(1).getMemberStatus());

        Ui.tap(Ui.row(detail.vb.recyclerView, 1).findViewById(R.id.containerOfItem));
        TuyaMemberDetailActivity member = Ui.next(TuyaMemberDetailActivity.class);
        Ui.tap(member.vb.containerMemberName);
        TuyaUi.answer("Grandma");
        // The rename shows both in the detail's own list and in the member list read back for the
        // home.
        Ui.waitUntil("the rename", () -> "Grandma".equals(detail.data.get(1).getNickName()));
        assertEquals("Grandma", TuyaUi.members(detail.homeId).get(1).getNickName());

        Ui.tap(member.vb.btnRemoveMember);
        // Confirms the removal; the screen and the home's member list both drop back to one
        // member.
        TuyaUi.answer(null);
        Ui.waitUntil("the removal", () -> detail.data.size() == 1);
        assertEquals(1, TuyaUi.members(detail.homeId).size());
    }
}
