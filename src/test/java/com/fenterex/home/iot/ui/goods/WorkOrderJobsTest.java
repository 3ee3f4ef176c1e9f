/*
 * Exercises after-sale flows: applying for repair or return from an order's detail, following the
 * resulting work order in the after-sale tab and its detail, changing and cancelling a return,
 * posting goods back and rating a door-to-door repair. Each test logs in a new user and makes its
 * own received order with Shop, and usually files the work order through the Api with Shop.apply,
 * so taps drive only the screen under test. afterSale opens the after-sale tab and waits for its
 * first page, row and detail reach its first work order, afterSaleOf goes from an order's detail
 * to the after-sale choice, and work reads the stored work order to check the effects.
 */
package com.fenterex.home.iot.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import com.alibaba.fastjson.JSONObject;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.ExpressCompanyBean;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.goods.ApplyWorkOrderSuccessActivity;
import com.fenterex.home.iot.ui.activity.goods.CommentSuccessActivity;
import com.fenterex.home.iot.ui.activity.goods.CommonSuccessActivity;
import com.fenterex.home.iot.ui.activity.goods.GoodsOrderDetailActivity;
import com.fenterex.home.iot.ui.activity.goods.ModifyReturnWorkOrderActivity;
import com.fenterex.home.iot.ui.activity.goods.MyOrderListActivity;
import com.fenterex.home.iot.ui.activity.goods.PostToMerchantActivity;
import com.fenterex.home.iot.ui.activity.goods.PostToMerchantSuccessActivity;
import com.fenterex.home.iot.ui.activity.goods.RepairDoorActivity;
import com.fenterex.home.iot.ui.activity.goods.ReturnDoorActivity;
import com.fenterex.home.iot.ui.activity.goods.SelectAfterSaleTypeActivity;
import com.fenterex.home.iot.ui.activity.goods.WorkOrderCommentActivity;
import com.fenterex.home.iot.ui.activity.goods.WorkOrderDetailActivity;
import com.fenterex.home.iot.ui.activity.goods.WorkOrderProgressLineActivity;
import com.fenterex.home.iot.ui.dialog.SingleChoiceBottomPopupWindow;
import com.fenterex.home.iot.ui.fragment.MyWorkOrderFragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After-sale applications, their work orders, sending goods back and rating the service. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderJobsTest {

    /**
     * Runs once for the class; the shared backend is why each test works only on the order and
     * work order it made.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** The after-sale tab of my orders, loaded. */
    static MyWorkOrderFragment afterSale() {
        // Status -2 opens the after-sale tab, whose page is a MyWorkOrderFragment; pageNo above 1
        // means its first page has loaded.
        MyOrderListActivity list = Ui.open(MyOrderListActivity.class, new Intent().putExtra("orderStatus", -2));
        MyWorkOrderFragment page = (MyWorkOrderFragment) list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyWorkOrderFragment).findFirst().get();
        Ui.waitUntil("the work orders", () -> page.presenter.pageNo > 1);
        return page;
    }

    static MyWorkOrderFragment.MyViewHolder row(MyWorkOrderFragment page) {
        // The first row's view holder; each test has a single work order for its new user, so row
        // 0 is that one.
        return (MyWorkOrderFragment.MyViewHolder) page.presenter.recycler_view.getChildViewHolder(Ui.row(page.presenter.recycler_view, 0));
    }

    /** Opens the first work order of the after-sale tab, as a tap on its row does. */
    static WorkOrderDetailActivity detail() {
        Ui.tap(row(afterSale()).vb.containerOfItem);
        WorkOrderDetailActivity detail = Ui.next(WorkOrderDetailActivity.class);
        // The detail fills its fields only once its request answers, so the apply time being
        // non-empty marks it as loaded.
        Ui.waitUntil("the work order", () -> detail.vb.tvApplyTime.length() > 0);
        return detail;
    }

    /** The after-sale choice of an order's detail screen. */
    static SelectAfterSaleTypeActivity afterSaleOf(long orderId) {
        // orderBean carries the order id; the after-sale button is tapped only after the detail
        // has loaded.
        GoodsOrderDetailActivity order = Ui.open(GoodsOrderDetailActivity.class, new Intent().putExtra("orderBean", orderId));
        Ui.waitUntil("the order", () -> order.orderDetailBean != null);
        Ui.tap(order.vb.btnRequireAfterSale);
        return Ui.next(SelectAfterSaleTypeActivity.class);
    }

    static JSONObject work(long id) {
        // Looked up again on each call, so waits that poll it re-read the stored work order.
        return Backend.store().byId("works", id);
    }

    @Test
    public void applyForRepair() {
        Shop.login();
        long id = Shop.received(2, 0);
        Ui.tap(afterSaleOf(id).vb.btnRepairDoor);
        RepairDoorActivity repair = Ui.next(RepairDoorActivity.class);
        // The repair form arrives prefilled with the order's receiver name.
        assertEquals("张三", repair.vb.tvReceiverName.getText().toString());
        Ui.type(repair.vb.etContent, "无法开机");
        repair.presenter.readyToUploadFiles.add(Shop.picture());
        Ui.tap(repair.vb.btnSubmit);
        // Submitting a repair opens the success screen in non-return mode and stores work type 1
        // with the order's shipping address and a claim picture URL under /files/.
        assertFalse(Ui.next(ApplyWorkOrderSuccessActivity.class).isReturn);
        JSONObject w = Backend.store().first("works", x -> x.getLongValue("orderId") == id);
        assertEquals(1, w.getIntValue("workType"));
        assertEquals("广东省广州市天河区体育西路1号", w.getString("shippingAddress"));
        assertTrue(w.getString("claimUrl").contains("/files/"));
    }

    @Test
    public void applyForReturn() {
        Shop.login();
        long id = Shop.received(2, 2);
        // The return button first raises a dialog; the negative answer goes on to the return form.
        Ui.tap(afterSaleOf(id).vb.btnReturnDoor);
        Shop.answer(DialogInterface.BUTTON_NEGATIVE);
        ReturnDoorActivity ret = Ui.next(ReturnDoorActivity.class);
        Ui.type(ret.vb.etContent, "不想要了");
        ret.presenter.readyToUploadFiles.add(Shop.picture());
        Ui.tap(ret.vb.btnSubmit);
        // A return opens the success screen in return mode and is stored as work type 2.
        assertTrue(Ui.next(ApplyWorkOrderSuccessActivity.class).isReturn);
        assertEquals(2, Backend.store().first("works", x -> x.getLongValue("orderId") == id).getIntValue("workType"));
    }

    @Test
    public void followAndConfirmAnExpressRepair() {
        Shop.login();
        // A repair (type 1) on a received express order, posted to the merchant with number SF100
        // and a carrier bean holding only a name.
        long work = Shop.apply(Shop.received(2, 0), 1);
        ExpressCompanyBean sf = new ExpressCompanyBean();
        sf.name = "顺丰速运";
        Shop.call(cb -> MallApi.postToMerchant(work, "SF100", sf, cb));
        MyWorkOrderFragment.MyViewHolder row = row(afterSale());
        assertEquals("香薰机 A2", row.vb.tvGoodsName.getText().toString());
        // The row shows the goods name and an order number ending in a space, GD and digits, and
        // its first button confirms the repair is complete; the positive answer moves the stored
        // work order to done.
        assertTrue(row.vb.tvOrderNo.getText().toString().matches(".* GD\\d+"));
        assertEquals(Shop.text(R.string.mwo_confirm_work_order_repair_completed), row.vb.tvButton1.getText().toString());
        Ui.tap(row.vb.tvButton1);
        Shop.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.next(CommonSuccessActivity.class);
        assertEquals("done", work(work).getString("stage"));
    }

    @Test
    public void detailProgressAndReturnAddress() {
        Shop.login();
        // A return (type 2) on a trial order, whose detail shows the merchant's receiving address.
        Shop.apply(Shop.received(2, 2), 2);
        WorkOrderDetailActivity detail = detail();
        assertEquals(View.VISIBLE, detail.vb.groupMerchantReceiverAddressInfo.getVisibility());
        assertTrue(detail.vb.tvMerchantReceiverAddress.length() > 0);
        Ui.tap(detail.vb.containerOfOrderProgressDescription);
        WorkOrderProgressLineActivity line = Ui.next(WorkOrderProgressLineActivity.class);
        // The progress line is expected to hold two entries, the approval entry first.
        Ui.waitUntil("the progress", () -> line.presenter.data.size() == 2);
        assertEquals("审核通过", line.presenter.data.get(0).title);
    }

    @Test
    public void changeThenCancelAReturn() {
        Shop.login();
        long order = Shop.received(2, 2);
        // The backend step interval is set to 600 seconds while the return is changed and
        // cancelled, and put back to 0 in finally even when an assertion fails, since a system
        // property outlives the test.
        System.setProperty("apiserver.stepSeconds", "600");
        try {
            long work = Shop.apply(order, 2);
            WorkOrderDetailActivity detail = detail();
            // btnButton2 opens the change form; the detail stays open beneath it, so its
            // btnButton1 is tapped afterwards to cancel after a positive answer.
            Ui.tap(detail.vb.btnButton2);
            ModifyReturnWorkOrderActivity modify = Ui.next(ModifyReturnWorkOrderActivity.class);
            Ui.type(modify.vb.etContent, "尺寸不合适");
            Ui.tap(modify.vb.btnSubmit);
            // The change is checked on the stored claim description and the cancellation on the
            // stage, each polled because both arrive asynchronously.
            Ui.waitUntil("the change", () -> "尺寸不合适".equals(work(work).getString("claimDesc")));
            Ui.tap(detail.vb.btnButton1);
            Shop.answer(DialogInterface.BUTTON_POSITIVE);
            Ui.waitUntil("the cancellation", () -> "cancelled".equals(work(work).getString("stage")));
        } finally {
            System.setProperty("apiserver.stepSeconds", "0");
        }
    }

    @Test
    public void sendGoodsBackToTheMerchant() {
        Shop.login();
        long work = Shop.apply(Shop.received(2, 0), 1);
        WorkOrderDetailActivity detail = detail();
        // For a repair the detail's second button carries the post-to-merchant label.
        assertEquals(Shop.text(R.string.wod_modify_post_to_merchant), detail.vb.btnButton2.getText().toString());
        Ui.tap(detail.vb.btnButton2);
        PostToMerchantActivity post = Ui.next(PostToMerchantActivity.class);
        Ui.tap(post.vb.btnSelectExpressCompany);
        // Picks row 1 of the carrier popup; that carrier's name and the typed number are then
        // checked on the stored work order.
        Ui.tap(Ui.row(Ui.popup(SingleChoiceBottomPopupWindow.class).vb.recyclerView, 1).findViewById(R.id.tvText));
        Ui.type(post.vb.etExpressNo, "ZT2024001");
        Ui.tap(post.vb.btnConfirm);
        // The success screen must still be running, not finishing at once.
        assertFalse(Ui.next(PostToMerchantSuccessActivity.class).isFinishing());
        assertEquals("中通快递", work(work).getString("customerLogisticsComName"));
        assertEquals("ZT2024001", work(work).getString("customerLogisticsNu"));
    }

    @Test
    public void rateADoorToDoorRepair() {
        Shop.login();
        long order = Shop.order(1, 0);
        // Install info and install confirmation are sent through the Api first, then a repair is
        // filed on the door-to-door order.
        Shop.call(cb -> MallApi.submitInstallInfo(order, "", java.util.Arrays.asList(), "2", "20", "5", "1", cb));
        Shop.call(cb -> MallApi.confirmOrderInstalled(order, cb));
        long work = Shop.apply(order, 1);
        MyWorkOrderFragment.MyViewHolder row = row(afterSale());
        Ui.tap(row.vb.tvButton1);
        // Confirming the repair from the row's first button opens the rating screen instead of a
        // plain success screen.
        Shop.answer(DialogInterface.BUTTON_POSITIVE);
        WorkOrderCommentActivity rate = Ui.next(WorkOrderCommentActivity.class);
        // Bars set to 5, 4 and 3; the stored appraisal star is expected to be 4.0 within 0.01, and
        // the three values also average to 4.
        rate.vb.rbDressRatting.setRating(5);
        rate.vb.rbInstallRatting.setRating(4);
        rate.vb.rbServiceRatting.setRating(3);
        Ui.type(rate.vb.etCommentContent, "师傅很专业");
        Ui.tap(rate.vb.btnSubmit);
        Ui.next(CommentSuccessActivity.class);
        assertEquals(4.0, Backend.store().first("appraisals", a -> a.getLongValue("workId") == work).getDoubleValue("star"), 0.01);
    }
}
