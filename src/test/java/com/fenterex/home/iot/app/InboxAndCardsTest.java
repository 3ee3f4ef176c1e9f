package com.fenterex.home.iot.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import apiserver.Store;
import com.alibaba.fastjson.JSONObject;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.ActivateInsuranceCardActivity;
import com.fenterex.home.iot.ui.activity.ActivateInsuranceCardSuccessActivity;
import com.fenterex.home.iot.ui.activity.InsuranceCardListActivity;
import com.fenterex.home.iot.ui.activity.ScanCodeActivity;
import com.fenterex.home.iot.ui.activity.message.MessageCenterActivity;
import com.fenterex.home.iot.ui.dialog.MessageCenterMenuPopupWindow;
import com.fenterex.home.iot.util.Sp;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App messages and warranty cards. */
@RunWith(RobolectricTestRunner.class)
public class InboxAndCardsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Finds the signed-in user by the phone number saved in Sp, then returns that user's rows of
     * the named store table, so it needs a prior Ui.login.
     */
    static List<JSONObject> mine(String table) {
        Store s = Backend.store();
        return s.mine(table, s.userByPhone(Sp.getUserDetail().mobilePhone));
    }

    static MessageCenterMenuPopupWindow menu(MessageCenterActivity inbox) {
        // The tap on the title bar's right button shows the menu, and the cast takes the latest
        // popup the shadow application recorded, so it must run right after the tap.
        Ui.tap(inbox.title_bar.vb.btnTitlebarRight);
        return (MessageCenterMenuPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void messagesAreListedMarkedReadAndCleared() {
        Ui.login("13800003001", "secret1");
        MessageCenterActivity inbox = Ui.open(MessageCenterActivity.class, new Intent());
        // The list loads asynchronously, so the presenter's data is polled instead of being
        // checked right after the screen opens.
        Ui.waitUntil("the messages", () -> inbox.presenter.data.size() == 2);
        Ui.waitUntil("read on the server", () -> mine("messages").stream().allMatch(m -> m.getIntValue("isRead") == 0));
        // A message is inserted in the store after the list has loaded, so the mark-all step that
        // follows has to cover a row the screen has not shown.
        Backend.store().notify(Backend.store().userByPhone("13800003001"), "新消息", "内容", 0);
        Ui.tap(menu(inbox).vb.btnMarkAllMessagesReaded);
        Ui.waitUntil("all read", () -> mine("messages").stream().allMatch(m -> m.getIntValue("isRead") == 0));
        Ui.tap(menu(inbox).vb.btnClearMessages);
        // Clearing asks for confirmation first, and the positive button is taken from the latest
        // dialog through AccountTest's helper.
        Ui.tap(AccountTest.dialog().vb.btnPositive);
        Ui.waitUntil("cleared", () -> mine("messages").isEmpty());
        Ui.waitUntil("the empty list", () -> inbox.presenter.data.isEmpty());
    }

    @Test
    public void myWarrantyCardsAreListed() {
        Ui.login("13800003002", "secret2");
        // The card is put straight into the store under the user's id before the list screen
        // opens, so the first load already returns it.
        Backend.store().insert("cards", Store.obj("customerId", Backend.store().userByPhone("13800003002").getLongValue("id"), "deviceCode", "SN-C1",
                "productName", "智能指纹门锁 X1", "productCount", 1, "freezeAmount", 1999, "insuranceCard", "BX-C1"));
        InsuranceCardListActivity cards = Ui.open(InsuranceCardListActivity.class, new Intent());
        Ui.waitUntil("the card", () -> cards.presenter.data.size() == 1);
        assertEquals("BX-C1", cards.presenter.data.get(0).insuranceCard);
    }

    @Test
    public void activateACardFromAScannedSerial() {
        Ui.login("13800003003", "secret3");
        // Camera permission is granted beforehand, so no request for it is pending when the scan
        // screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        InsuranceCardListActivity cards = Ui.open(InsuranceCardListActivity.class, new Intent());
        Ui.tap(cards.vb.btnActivateWarrantyCard);
        ScanCodeActivity scan = Ui.next(ScanCodeActivity.class);
        // The serial is entered by hand instead of being scanned, and AccountTest.answerDialog
        // supplies the value.
        Ui.tap(scan.vb.btnInput);
        AccountTest.answerDialog("SN2024000003");
        // Robolectric does not route a finished activity's result back to its caller, so the scan
        // screen's result code and intent are handed to the card list by hand.
        shadowOf(cards).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        ActivateInsuranceCardActivity activate = Ui.next(ActivateInsuranceCardActivity.class);
        Ui.tap(activate.vb.btnConfirm);
        Ui.next(ActivateInsuranceCardSuccessActivity.class);
        // The activate screen is finishing once the success screen has started.
        assertTrue(activate.isFinishing());
        Ui.waitUntil("the card in the list", () -> cards.presenter.data.size() == 1);
        assertEquals("SN2024000003", cards.presenter.data.get(0).deviceCode);
        // Exactly one card row in the store for this user shows that the activation reached the
        // server, not just the list.
        assertEquals(1, mine("cards").size());
    }
}
