/*
 * Exercises room and device management reached from the Home tab's more menu. Every test gets a
 * fresh home with Kitchen, Hall and Study, stored in home; openTab fills tab, and more taps
 * through tab's views, so openTab must run first. Tests that need devices add them before opening
 * the tab, so the tab loads them. Results are checked both in the cloud, through TuyaUi.detail,
 * and on the tab's room list and device pages.
 */
package com.fenterex.home.iot.ui.tuya;

import static com.fenterex.home.iot.ui.tuya.TuyaUi.ME;
import static com.fenterex.home.iot.ui.tuya.TuyaUi.PWD;
import static org.junit.Assert.assertEquals;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.tuya.AddTuyaRoomActivity;
import com.fenterex.home.iot.ui.activity.tuya.CurrentTuyaHomeDeviceManagementActivity;
import com.fenterex.home.iot.ui.activity.tuya.TuyaRoomDetailActivity;
import com.fenterex.home.iot.ui.activity.tuya.TuyaRoomManagementActivity;
import com.fenterex.home.iot.ui.dialog.HomeDevicesOptionPopupWindow;
import com.fenterex.home.iot.ui.fragment.HomeFragment;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.me.tuya_lib.TuyaProduct;
import org.me.tuya_lib.TuyaRoomApi;
import org.robolectric.RobolectricTestRunner;

/** Rooms and the home's devices, from the Home tab's "more" menu. */
@RunWith(RobolectricTestRunner.class)
public class RoomsTest {
    /**
     * Rebuilt by fresh before each test; its rooms 0 to 2 are Kitchen, Hall and Study.
     */
    HomeBean home;
    /**
     * Null until openTab runs.
     */
    HomeFragment tab;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void fresh() {
        TuyaUi.reset();
        Ui.login(ME, PWD);
        home = TuyaUi.home("Home", "Kitchen", "Hall", "Study");
    }

    void openTab() {
        tab = HomesTest.homeTab().fragment1;
    }

    void more(int item) {
        Ui.tap(tab.vb.btnMore);
        // Taps the item with the given view id inside the popup that the more button opens.
        Ui.tap(Ui.popup(HomeDevicesOptionPopupWindow.class).getContentView().findViewById(item));
    }

    static List<String> names(List<RoomBean> rooms) {
        return rooms.stream().map(RoomBean::getName).collect(Collectors.toList());
    }

    static List<String> devices(List<DeviceBean> devices) {
        return devices.stream().map(DeviceBean::getName).collect(Collectors.toList());
    }

    @Test
    public void addReorderAndDeleteRooms() throws Exception {
        openTab();
        more(R.id.btnRoomManagement);
        TuyaRoomManagementActivity rooms = Ui.next(TuyaRoomManagementActivity.class);
        Ui.tap(rooms.vb.btnAddRoom);
        AddTuyaRoomActivity add = Ui.next(AddTuyaRoomActivity.class);
        Ui.type(add.vb.etRoomName, "Attic");
        TuyaUi.titleRight(add);
        // Adding Attic brings the room count to four.
        Ui.waitUntil("the new room", () -> rooms.rooms.size() == 4);

        // The title's right action is tapped before and after the drag of row 3 (Attic) to row 0;
        // the new order reaches the cloud only after the second tap.
        TuyaUi.titleRight(rooms);
        TuyaUi.drag(rooms.mItemTouchHelper, rooms.vb.recyclerView, 3, 0);
        TuyaUi.titleRight(rooms);
        Ui.waitUntil("the order", () -> names(TuyaUi.detail(home.getHomeId()).getRooms()).get(0).equals("Attic"));

        TuyaUi.titleRight(rooms);
        // After the reorder the rows are Attic, Kitchen, Hall and Study. Row 2 is Hall, which is
        // checked and deleted, leaving Attic, Kitchen, Study.
        Ui.tap(Ui.row(rooms.vb.recyclerView, 2).findViewById(R.id.ivChecked));
        Ui.tap(rooms.vb.btnDelete);
        TuyaUi.answer(null);
        Ui.waitUntil("the deletion", () -> rooms.rooms.size() == 3);
        assertEquals("[Attic, Kitchen, Study]", names(TuyaUi.detail(home.getHomeId()).getRooms()).toString());
        // The tab's room list updates too, still with its extra first entry.
        assertEquals("[全部设备, Attic, Kitchen, Study]", names(tab.roomData).toString());
    }

    @Test
    public void renameARoomAndChangeItsDevices() throws Exception {
        String socket = TuyaUi.device(home.getHomeId(), TuyaProduct.PID_SOCKET).getDevId();
        String light = TuyaUi.device(home.getHomeId(), TuyaProduct.PID_LIGHT).getDevId();
        TuyaUi.device(home.getHomeId(), TuyaProduct.PID_AROMA);
        long kitchen = home.getRooms().get(0).getRoomId();
        // The socket and the light go into Kitchen, while the aroma diffuser stays in no room.
        TuyaRoomApi.addDevice(kitchen, socket, TuyaUi.OK);
        TuyaRoomApi.addDevice(kitchen, light, TuyaUi.OK);
        Ui.settle();
        openTab();
        more(R.id.btnRoomManagement);
        TuyaRoomManagementActivity rooms = Ui.next(TuyaRoomManagementActivity.class);
        Ui.tap(Ui.row(rooms.vb.recyclerView, 0).findViewById(R.id.containerOfItem));
        TuyaRoomDetailActivity room = Ui.next(TuyaRoomDetailActivity.class);

        Ui.tap(room.vb.containerRoomName);
        TuyaUi.answer("Cookery");
        // Removing included row 0 (the socket) moves it to the exclusive list, giving socket,
        // aroma. Adding exclusive row 1 (the aroma) puts it after the light, and dragging row 1 to
        // row 0 puts the aroma first.
        Ui.tap(Ui.row(room.vb.recyclerViewIncluded, 0).findViewById(R.id.btnDelete));
        assertEquals("[Smart Socket, Aroma Diffuser]", devices(room.mExclusiveDevices).toString());
        Ui.tap(Ui.row(room.vb.recyclerViewExclusive, 1).findViewById(R.id.btnAdd));
        TuyaUi.drag(room.mIncludedItemTouchHelper, room.vb.recyclerViewIncluded, 1, 0);
        TuyaUi.titleRight(room);
        Ui.waitUntil("the saved room", () -> devices(TuyaUi.detail(home.getHomeId()).getRooms().get(0).getDeviceList()).toString()
                .equals("[Aroma Diffuser, Smart Light]"));
        assertEquals("Cookery", TuyaUi.detail(home.getHomeId()).getRooms().get(0).getName());
        assertEquals("Cookery", tab.roomData.get(1).getName());
        // Tab page 1 is the first room, now Cookery, and shows the saved order.
        assertEquals("[Aroma Diffuser, Smart Light]", HomesTest.tiles(tab.devicePageViewHolders.get(1)).toString());
    }

    @Test
    public void reorderThenDeleteTheHomesDevices() throws Exception {
        TuyaUi.device(home.getHomeId(), TuyaProduct.PID_SOCKET);
        TuyaUi.device(home.getHomeId(), TuyaProduct.PID_LIGHT);
        TuyaUi.device(home.getHomeId(), TuyaProduct.PID_AROMA);
        openTab();
        more(R.id.btnDeviceManagement);
        CurrentTuyaHomeDeviceManagementActivity manage = Ui.next(CurrentTuyaHomeDeviceManagementActivity.class);
        // Drags row 2 (the aroma) to row 0, giving aroma, socket, light; the title tap that
        // follows saves it.
        TuyaUi.drag(manage.mItemTouchHelper, manage.vb.recyclerView, 2, 0);
        TuyaUi.titleRight(manage);
        Ui.waitUntil("the order", () -> devices(TuyaUi.detail(home.getHomeId()).getDeviceList()).get(0).equals("Aroma Diffuser"));
        assertEquals("[Aroma Diffuser, Smart Socket, Smart Light]", HomesTest.tiles(tab.devicePageViewHolders.get(0)).toString());

        TuyaUi.titleRight(manage);
        // After another title tap, row 1 (the socket) is checked for deletion.
        Ui.tap(Ui.row(manage.vb.recyclerView, 1).findViewById(R.id.ivChecked));
        Ui.tap(manage.vb.btnDelete);
        TuyaUi.answer(null);
        Ui.waitUntil("the deletion", () -> manage.data.size() == 2);
        assertEquals("[Aroma Diffuser, Smart Light]", devices(TuyaUi.detail(home.getHomeId()).getDeviceList()).toString());
        assertEquals("[Aroma Diffuser, Smart Light]", HomesTest.tiles(tab.devicePageViewHolders.get(0)).toString());
    }
}
