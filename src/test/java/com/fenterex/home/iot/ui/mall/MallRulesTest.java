/*
 * Checks mall rules on their own edges: evaluation paging with 21 rows, a fixed-price coupon and a
 * rejected code, and WeChat Pay failure codes. The backend starts once per class, and each test
 * that pays logs in a fresh buyer.
 */
package com.fenterex.home.iot.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import apiserver.Store;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.goods.GoodsPaymentActivity;
import com.fenterex.home.iot.ui.activity.goods.ProductEvaluationListActivity;
import com.fenterex.home.iot.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the mall screens rest on: paging stops on a short page, coupon sums, payment result branches. */
@RunWith(RobolectricTestRunner.class)
public class MallRulesTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void pagingGoesOnAfterAFullPageAndStopsOnAShortOne() {
        // 21 evaluations for goods 5 make one full page of 20 plus one row.
        for (int i = 0; i < 21; i++) {
            Backend.store().insert("evaluations", Store.obj("commodityId", 5, "name", "评测" + i, "content", "内容" + i, "parentId", 0));
        }
        Ui.tap(Shop.detail(5).vb.btnMoreEvaluation);
        ProductEvaluationListActivity list = Ui.next(ProductEvaluationListActivity.class);
        Ui.waitUntil("the first page", () -> list.presenter.data.size() == 20);
        // A full first page leaves load-more on.
        assertTrue(list.presenter.adapter.mCanLoadMore);
        list.presenter.adapter.onLoadMore();
        Ui.waitUntil("the second page", () -> list.presenter.data.size() == 21);
        // The second page holds one row, short of 20, so load-more is switched off.
        assertFalse(list.presenter.adapter.mCanLoadMore);
    }

    @Test
    public void aFixedPriceCouponReplacesTheTotalAndAWrongCodeDropsIt() {
        Shop.buyer("13800140014");
        GoodsPaymentActivity pay = Shop.checkout(4, false);
        // A second piece brings goods 4 to ¥518.00.
        Ui.tap(pay.vb.btnAddAmount);
        assertEquals("¥518.00", pay.vb.tvTotalPrice.getText().toString());
        Ui.tap(pay.vb.btnInputCouponCode);
        Shop.confirm("CAM199");
        Ui.waitUntil("the coupon", () -> pay.couponInfoBean != null);
        // Coupon CAM199 sets the total to 199 rather than subtracting. The saving shown is 518 −
        // 199 = 319.
        assertEquals("¥199.00", pay.vb.tvTotalPrice.getText().toString());
        assertEquals("-¥319.00", pay.vb.tvWrongCouponCode.getText().toString());
        Ui.tap(pay.vb.btnInputCouponCode);
        Shop.confirm("NOPE");
        // A wrong code gives this toast, drops the coupon already applied and restores the full
        // ¥518.00.
        Ui.waitUntil("the refusal", () -> "优惠码无效或已使用".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(pay.couponInfoBean);
        assertEquals("¥518.00", pay.vb.tvTotalPrice.getText().toString());
    }

    @Test
    public void wechatPayFailuresToastTheirCodeAndACancelIsSilent() {
        Shop.buyer("13800140015");
        GoodsPaymentActivity pay = Shop.checkout(2, false);
        // Clears earlier toasts so that the cancel's silence can be checked.
        ShadowToast.reset();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // −2, the SDK's cancel code, must show no toast.
        resp.errCode = -2;
        entry.onResp(resp);
        Ui.settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        resp.errCode = -1;
        entry.onResp(resp);
        Ui.settle();
        // Any other failure shows "Payment failed" with the code appended, so −1 gives "Payment
        // failed-1", and the payment screen stays open.
        assertEquals("Payment failed-1", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }
}
