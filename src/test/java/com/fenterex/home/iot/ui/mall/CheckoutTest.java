/*
 * Runs the mall checkout end to end against a backend started once per class, driving the screens
 * through the `Shop` helpers. Each test logs in a buyer with a phone number of its own, so
 * `orders(user)` starts empty and index 0 is that test's first order. Alipay and the server read
 * one shared paid switch pair: `paid()` turns both on and `unpaid()` turns both off after every
 * test. WeChat Pay replies are fed straight into `WXPayEntryActivity.onResp`. Activity results are
 * passed on by hand with `onActivityResult`.
 */
package com.fenterex.home.iot.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import apiserver.Store;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.goods.ChoiceStoreByCityActivity;
import com.fenterex.home.iot.ui.activity.goods.GoodsDetailActivity;
import com.fenterex.home.iot.ui.activity.goods.GoodsPaymentActivity;
import com.fenterex.home.iot.ui.activity.goods.GoodsPaymentSuccessActivity;
import com.fenterex.home.iot.ui.activity.goods.InviteFriendToSpeedUpActivity;
import com.fenterex.home.iot.ui.activity.goods.SubmitInstallInfoActivity;
import com.fenterex.home.iot.ui.activity.goods.SubmitInstallInfoSuccessActivity;
import com.fenterex.home.iot.ui.dialog.GoodsSkuPopupWindow;
import com.fenterex.home.iot.ui.dialog.InviteFriendToSpeedUpDialog;
import com.fenterex.home.iot.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Checkout, Alipay, WeChat Pay, the free trial, payment success and installation details. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Runs after every test, pass or fail, so a test that called `paid()` cannot leave the next
     * test paying without meaning to.
     */
    @After
    public void unpaid() {
        PayTask.setPaidForTests(false);
        Store.paidForTests = false;
    }

    /**
     * Sets the Alipay task and the server store together, so both the client flow and the stored
     * order see the payment as made.
     */
    static void paid() {
        PayTask.setPaidForTests(true);
        Store.paidForTests = true;
    }

    /**
     * The user's rows in the "orders" table; tests read index 0 as the first order placed and
     * index 1 as the second.
     */
    static List<JSONObject> orders(JSONObject user) {
        return Backend.store().mine("orders", user);
    }

    @Test
    public void checkoutTotalsSpecQuantityAndCoupon() {
        Shop.buyer("13800140007");
        GoodsDetailActivity detail = Shop.detail(4);
        Ui.tap(detail.vb.btnBuyDirectly);
        GoodsSkuPopupWindow sku = Ui.popup(GoodsSkuPopupWindow.class);
        // Child 1 of the options row is the second spec, not the default one.
        Ui.tap(((ViewGroup) sku.vb.containerOfSkus.findViewById(R.id.flOptions)).getChildAt(1).findViewById(R.id.tvText));
        // One more piece makes the quantity two before the spec popup moves on.
        Ui.tap(sku.vb.btnAddAmount);
        Ui.tap(sku.vb.btnNext);
        GoodsPaymentActivity pay = Ui.next(GoodsPaymentActivity.class);
        Ui.waitUntil("the address", () -> pay.addressBean != null);
        assertEquals("张三", pay.vb.tvReceiverName.getText().toString());
        // Two pieces of the chosen spec come to ¥598.00.
        assertEquals("¥598.00", pay.vb.tvTotalPrice.getText().toString());
        Ui.tap(pay.vb.btnInputCouponCode);
        Shop.confirm("CAM50");
        Ui.waitUntil("the coupon", () -> pay.couponInfoBean != null);
        // Coupon CAM50 takes 50 off: 598 − 50 = 548.
        assertEquals("¥548.00", pay.vb.tvTotalPrice.getText().toString());
    }

    @Test
    public void alipayAnswersUnpaidUntilATestSetsPaid() {
        JSONObject user = Shop.buyer("13800140008");
        GoodsPaymentActivity pay = Shop.checkout(2, false);
        // Clears earlier toasts, so the null check below sees only what this tap produced.
        ShadowToast.reset();
        Ui.tap(pay.vb.btnCommitOrder);
        Ui.waitUntil("the order", () -> orders(user).size() == 1);
        // Lets the Alipay answer arrive; while unpaid the screen stays open with no toast and the
        // order stays "unpaid".
        Ui.settle();
        assertFalse(pay.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("unpaid", orders(user).get(0).getString("stage"));
        // From here on Alipay reports success, so the second commit creates a second order, index
        // 1, which leaves the "unpaid" stage.
        paid();
        Ui.tap(pay.vb.btnCommitOrder);
        Ui.next(GoodsPaymentSuccessActivity.class);
        assertNotEquals("unpaid", orders(user).get(1).getString("stage"));
    }

    @Test
    public void wechatPayIsNotInstalledAndItsAnswerReachesThePaymentScreen() {
        JSONObject user = Shop.buyer("13800140009");
        GoodsPaymentActivity pay = Shop.checkout(2, false);
        // Choosing WeChat Pay first makes the commit create a server order and set
        // `currentWechatPayOrderId`, so nonzero means the order exists.
        Ui.tap(pay.vb.btnPaymentTypeWechat);
        Ui.tap(pay.vb.btnCommitOrder);
        Ui.waitUntil("the order", () -> pay.currentWechatPayOrderId != 0);
        // The test device has no WeChat client, so the commit ends in this toast and the order
        // remains unpaid.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals("unpaid", orders(user).get(0).getString("stage"));
        // The entry activity is built directly, and the replies WeChat would send are handed to
        // its `onResp`.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // −2 is the WeChat SDK's user-cancel code; the payment screen must stay open.
        resp.errCode = -2;
        entry.onResp(resp);
        Ui.settle();
        assertFalse(pay.isFinishing());
        // Code 0 is success: the payment screen finishes and the success screen opens.
        resp.errCode = 0;
        entry.onResp(resp);
        assertTrue(pay.isFinishing());
        Ui.next(GoodsPaymentSuccessActivity.class);
    }

    @Test
    public void freeTrialWithAStoreThenASecondTrialOffersTheBuyOut() {
        JSONObject user = Shop.buyer("13800140010");
        // Passing true taps the free-trial button instead of buy-directly.
        GoodsPaymentActivity pay = Shop.checkout(2, true);
        Ui.tap(pay.vb.containerOfStore);
        ChoiceStoreByCityActivity stores = Ui.next(ChoiceStoreByCityActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Ui.tap(stores.vb.containerCity);
        // Positions 1, 0 and 1 are tapped as popup rows 2, 1 and 2, since `Shop.area` adds one to
        // each.
        Shop.area(1, 0, 1);
        Ui.waitUntil("the stores of Tianhe", () -> stores.presenter.data.size() == 1);
        Ui.tap(Ui.row(stores.presenter.recycler_view, 0).findViewById(R.id.containerOfItem));
        stores.finish();
        // The store chooser's result intent is delivered to the payment screen by hand, with
        // request code 2.
        pay.onActivityResult(2, Activity.RESULT_OK, shadowOf(stores).getResultIntent());
        assertEquals("智家体验店（天河店）", pay.vb.tvStoreName.getText().toString());
        paid();
        Ui.tap(pay.vb.btnCommitOrder);
        Ui.next(GoodsPaymentSuccessActivity.class);
        // The chosen store is stored on the order as merchantId 1.
        assertEquals(1L, orders(user).get(0).getLongValue("merchantId"));
        // A second free trial by the same buyer brings up a dialog. Confirming it with no text
        // buys out the first trial order.
        Ui.tap(Shop.checkout(5, true).vb.btnCommitOrder);
        Shop.confirm(null);
        Ui.waitUntil("the buy-out", () -> orders(user).get(0).getBooleanValue("boughtOut"));
        assertEquals(pay.getString(R.string.mall_pay_again_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentSuccessShowsTheOrderAndInvitesToSpeedUp() {
        Shop.buyer("13800140011");
        paid();
        Ui.tap(Shop.checkout(2, false).vb.btnCommitOrder);
        GoodsPaymentSuccessActivity success = Ui.next(GoodsPaymentSuccessActivity.class);
        // The success screen loads the order on its own, so the receiver name is checked only
        // after the detail arrives.
        Ui.waitUntil("the order", () -> success.orderDetailBean != null);
        assertEquals("张三", success.vb.tvReceiverName.getText().toString());
        // The invite dialog shows on the success screen; its button opens the speed-up invitation.
        Ui.tap(Shop.dialog(InviteFriendToSpeedUpDialog.class).vb.btnDuobleNow);
        Ui.next(InviteFriendToSpeedUpActivity.class);
    }

    @Test
    public void goodsNeedingInstallationAskForTheDetailsAfterPayment() {
        JSONObject user = Shop.buyer("13800140012");
        paid();
        // Goods 1 needs installation, so a paid checkout opens the install form instead of the
        // success screen.
        Ui.tap(Shop.checkout(1, false).vb.btnCommitOrder);
        SubmitInstallInfoActivity install = Ui.next(SubmitInstallInfoActivity.class);
        Ui.type(install.vb.etInstallParam1, "24");
        Ui.type(install.vb.etInstallParam2, "240");
        Ui.type(install.vb.etInstallParam3, "60");
        // Option 2 is saved as guidePieceType "2", and submitting moves the order to "installing".
        Ui.tap(install.vb.containerOfOption2);
        Ui.type(install.vb.etInstallRemark, "防盗门，右开");
        Ui.tap(install.vb.btnSubmit);
        Ui.next(SubmitInstallInfoSuccessActivity.class);
        assertEquals("installing", orders(user).get(0).getString("stage"));
        assertEquals("2", orders(user).get(0).getString("guidePieceType"));
    }
}
