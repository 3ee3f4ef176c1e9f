/*
 * Covers the device stub flows: pairing an aroma diffuser over Wi-Fi, opening a product that has
 * no controller of its own, the settings actions, and sharing with a second account. Before each
 * test the stub cloud is reset, ME is logged in and a fresh home is created. The fields tie the
 * helpers to the tests: `tab` is set by each test or by `settings()`, and `controller` only by
 * `settings()`. `cloudDevice` and `sharedWithOther` read the cloud directly, so screen state can
 * be checked against it.
 */
package com.fenterex.home.iot.ui.tuya;

import static com.fenterex.home.iot.ui.tuya.TuyaUi.ME;
import static com.fenterex.home.iot.ui.tuya.TuyaUi.OTHER;
import static com.fenterex.home.iot.ui.tuya.TuyaUi.PWD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.DeviceType;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.tuya.AddTuyaSharingActivity;
import com.fenterex.home.iot.ui.activity.tuya.AddTuyaWiFiDeviceOneActivity;
import com.fenterex.home.iot.ui.activity.tuya.AddTuyaWiFiDeviceRestoreFactoryActivity;
import com.fenterex.home.iot.ui.activity.tuya.AddTuyaWiFiDeviceThreeActivity;
import com.fenterex.home.iot.ui.activity.tuya.DeviceTypeListActivity;
import com.fenterex.home.iot.ui.activity.tuya.RenameTuyaDeviceAfterAddActivity;
import com.fenterex.home.iot.ui.activity.tuya.ShareTuyaDeviceActivity;
import com.fenterex.home.iot.ui.activity.tuya.TuyaPanelSettingsActivity;
import com.fenterex.home.iot.ui.activity.tuya.aroma.TuyaAromaControllerActivity;
import com.fenterex.home.iot.ui.fragment.HomeFragment;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.stub.TuyaCloud;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.me.tuya_lib.TuyaProduct;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Pairing a Wi-Fi device, opening it, its settings and its shares. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    /**
     * The home made in `fresh()`; its id points the stub cloud calls at it.
     */
    HomeBean home;
    /**
     * The home tab's device pages. Page 0 lists all devices.
     */
    HomeFragment tab;
    /**
     * Set by `settings()`, so tests can check that it renames or closes.
     */
    TuyaAromaControllerActivity controller;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Resets the stub before every test, so each one starts logged in with one home, "Home", which
     * has "Bedroom".
     */
    @Before
    public void fresh() {
        TuyaUi.reset();
        Ui.login(ME, PWD);
        home = TuyaUi.home("Home", "Bedroom");
    }

    /** The tile of the device on the "all devices" page. */
    View tile(int position) {
        return Ui.row(tab.devicePageViewHolders.get(0).vb.recyclerView, position).findViewById(R.id.containerOfItem);
    }

    /** The aroma diffuser's settings, reached from its controller's title bar. */
    TuyaPanelSettingsActivity settings() {
        // Adds one aroma device to the home, opens it from its tile and goes to settings through
        // the controller's title bar.
        TuyaUi.device(home.getHomeId(), TuyaProduct.PID_AROMA);
        tab = HomesTest.homeTab().fragment1;
        Ui.tap(tile(0));
        controller = Ui.next(TuyaAromaControllerActivity.class);
        TuyaUi.titleRight(controller);
        return Ui.next(TuyaPanelSettingsActivity.class);
    }

    /**
     * Reads the home's first device from the stub cloud, not from the screen.
     */
    DeviceBean cloudDevice() {
        return TuyaUi.detail(home.getHomeId()).getDeviceList().get(0);
    }

    @Test
    public void pairAnAromaDiffuserNameItAndOpenIt() {
        // The stub cloud pairs any device as an aroma product.
        TuyaCloud.cloud.pairingPid = TuyaProduct.PID_AROMA;
        tab = HomesTest.homeTab().fragment1;
        Ui.tap(Ui.row(tab.devicePageViewHolders.get(0).vb.recyclerView, 0).findViewById(R.id.btnAdd));
        DeviceTypeListActivity types = Ui.next(DeviceTypeListActivity.class);
        int row = 0;
        while (types.data.get(row).deviceType != DeviceType.TYPE_AROMA_SJA_11A) row++;
        Ui.tap(Ui.row(types.vb.recyclerView, row).findViewById(R.id.containerOfItem));
        AddTuyaWiFiDeviceRestoreFactoryActivity reset = Ui.next(AddTuyaWiFiDeviceRestoreFactoryActivity.class);
        // The factory-reset confirmation must be checked before "next" moves on.
        Ui.tap(reset.vb.btnConfirmChecked);
        Ui.tap(reset.vb.btnNext);
        AddTuyaWiFiDeviceOneActivity wifi = Ui.next(AddTuyaWiFiDeviceOneActivity.class);
        Ui.type(wifi.vb.etWifiSsid, "HomeNet");
        Ui.type(wifi.vb.etWifiPassword, "wifi-pass");
        Ui.tap(wifi.findViewById(R.id.btnNext));
        Ui.next(AddTuyaWiFiDeviceThreeActivity.class);
        // Five seconds lets the stub pairing finish, after which the rename screen opens.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        RenameTuyaDeviceAfterAddActivity rename = Ui.next(RenameTuyaDeviceAfterAddActivity.class);
        Ui.type(rename.vb.etDeviceName, "Diffuser");
        Ui.tap(rename.vb.btnNext);

        Ui.waitUntil("the new tile", () -> HomesTest.tiles(tab.devicePageViewHolders.get(0)).contains("Diffuser"));
        // Page 1 lists the new device as well as the all-devices page.
        assertEquals("[Diffuser]", HomesTest.tiles(tab.devicePageViewHolders.get(1)).toString());
        assertEquals(TuyaProduct.PID_AROMA, cloudDevice().getProductId());
        assertEquals("Diffuser", cloudDevice().getName());
        Ui.tap(tile(0));
        Ui.next(TuyaAromaControllerActivity.class);
    }

    @Test
    public void aProductWithoutItsOwnControllerTakesThePanelPath() {
        TuyaUi.device(home.getHomeId(), TuyaProduct.PID_SOCKET);
        tab = HomesTest.homeTab().fragment1;
        Ui.tap(tile(0));
        Ui.waitUntil("the panel check", () -> ShadowToast.getTextOfLatestToast() != null);
        // A product without its own controller takes the panel path, and the stub reports error
        // 1907 there.
        assertEquals("errorCode:1907,errorString:No available panel resources found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameUpdateFirmwareAndFactoryReset() {
        TuyaPanelSettingsActivity settings = settings();
        // Row 0 is rename; the new name shows on the tile and in the controller's title.
        Ui.tap(Ui.row(settings.vb.recyclerView, 0).findViewById(R.id.containerOfItem));
        TuyaUi.answer("Diffuser");
        Ui.waitUntil("the rename", () -> "Diffuser".equals(cloudDevice().getName()));
        assertEquals("[Diffuser]", HomesTest.tiles(tab.devicePageViewHolders.get(0)).toString());
        assertEquals("Diffuser", controller.getTitle().toString());

        // Row 3 is the firmware update. After six seconds the version is 1.0.1 and the loading
        // dialog is gone.
        Ui.tap(Ui.row(settings.vb.recyclerView, 3).findViewById(R.id.containerOfItem));
        TuyaUi.answer(null);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("1.0.1", cloudDevice().verSw);
        assertFalse(settings.mLoadDialog.isShowing());

        // Row 4 is the factory reset. Settings and the controller both close, and the home has no
        // devices left.
        Ui.tap(Ui.row(settings.vb.recyclerView, 4).findViewById(R.id.containerOfItem));
        TuyaUi.answer(null);
        Ui.waitUntil("the reset", settings::isFinishing);
        assertTrue(TuyaUi.detail(home.getHomeId()).getDeviceList().isEmpty());
        assertEquals("[]", HomesTest.tiles(tab.devicePageViewHolders.get(0)).toString());
        assertTrue(controller.isFinishing());
    }

    @Test
    public void shareWithAnotherAccountThenRemoveTheShare() {
        TuyaPanelSettingsActivity settings = settings();
        // Row 2 opens the share list.
        Ui.tap(Ui.row(settings.vb.recyclerView, 2).findViewById(R.id.containerOfItem));
        ShareTuyaDeviceActivity shares = Ui.next(ShareTuyaDeviceActivity.class);
        Ui.tap(shares.vb.btnAddSharing);
        AddTuyaSharingActivity add = Ui.next(AddTuyaSharingActivity.class);
        Ui.type(add.vb.etPhone, OTHER);
        // The title bar's right button submits the share with OTHER's phone number.
        TuyaUi.titleRight(add);
        Ui.waitUntil("the share", add::isFinishing);
        // The add screen's result code is passed on by hand, with request code 1, so the share
        // list reloads.
        shares.onActivityResult(1, shadowOf(add).getResultCode(), null);
        Ui.waitUntil("the share list", () -> shares.data.size() == 1);
        assertEquals(OTHER, shares.data.get(0).getUserName());
        assertEquals(1, sharedWithOther());

        // Deleting the share removes it from the list and from OTHER's shared devices.
        Ui.tap(Ui.row(shares.vb.recyclerView, 0).findViewById(R.id.btnDelete));
        TuyaUi.answer(null);
        Ui.waitUntil("the removal", () -> shares.data.isEmpty());
        assertEquals(0, sharedWithOther());
    }

    /**
     * Counts the devices shared with OTHER, read as OTHER from their home "Theirs".
     */
    static int sharedWithOther() {
        return TuyaUi.as(OTHER, () -> TuyaUi.detail(TuyaUi.home("Theirs").getHomeId()).getSharedDeviceList().size());
    }
}
