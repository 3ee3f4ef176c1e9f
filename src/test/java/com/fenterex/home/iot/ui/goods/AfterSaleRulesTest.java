/*
 * Robolectric tests of the order and work-order state rules shown by the order list, the
 * work-order detail and the after-sale screens. Each test logs in through Shop and creates orders.
 * It moves them between states with direct MallApi calls wrapped in Shop.call, then reads the
 * screens through the OrderJobsTest and WorkOrderJobsTest helpers. The last test checks the
 * WorkOrderDetailBean and ExpressBean text helpers directly, with no screen involved.
 */
package com.fenterex.home.iot.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.view.View;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.ExpressBean;
import com.fenterex.home.iot.bean.ExpressCompanyBean;
import com.fenterex.home.iot.bean.WorkOrderDetailBean;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.goods.MerchantDetailInfoActivity;
import com.fenterex.home.iot.ui.activity.goods.RepairDoorActivity;
import com.fenterex.home.iot.ui.activity.goods.SelectAfterSaleTypeActivity;
import com.fenterex.home.iot.ui.activity.goods.WorkOrderCommentActivity;
import com.fenterex.home.iot.ui.activity.goods.WorkOrderCompleteInfoActivity;
import com.fenterex.home.iot.ui.activity.goods.WorkOrderDetailActivity;
import com.fenterex.home.iot.ui.fragment.MyOrderListFragment;
import java.util.Arrays;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The order and work-order state rules that the list, detail and after-sale screens show. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleRulesTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Returns the texts of the two action buttons in order, with "" for any button that is not
     * visible, so one expected pair states both which buttons show and what they say.
     */
    static String[] buttons(WorkOrderDetailActivity d) {
        return new String[] {d.vb.btnButton1.getVisibility() == View.VISIBLE ? d.vb.btnButton1.getText().toString() : "",
                d.vb.btnButton2.getVisibility() == View.VISIBLE ? d.vb.btnButton2.getText().toString() : ""};
    }

    @Test
    public void anInstallOrderOffersConfirmationOnceInstalledThenReviewAndBuyAgain() {
        Shop.login();
        long id = Shop.order(1, 0);
        // A fresh install order first waits on tab 0 for its install information.
        assertEquals("待提交安装信息", OrderJobsTest.row(OrderJobsTest.tab(0), 0).vb.tvOrderStatus.getText().toString());
        // Submitting the install information is what makes the list offer confirmation of the
        // installation.
        Shop.call(cb -> MallApi.submitInstallInfo(id, "", Arrays.asList(), "2", "20", "5", "1", cb));
        MyOrderListFragment.MyViewHolder row = OrderJobsTest.row(OrderJobsTest.tab(0), 0);
        assertEquals(Shop.text(R.string.mo_confirm_complete_install), row.vb.tvButton3.getText().toString());
        Ui.tap(row.vb.tvButton3);
        // Confirming the dialog completes the installation and opens the comment screen with
        // workOrderType 0.
        Shop.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, Ui.next(WorkOrderCommentActivity.class).workOrderType);
        // The completed order moves to tab 2, showing buy-again and comment buttons.
        row = OrderJobsTest.row(OrderJobsTest.tab(2), 0);
        assertEquals(Shop.text(R.string.mo_buy_again), row.vb.tvButton2.getText().toString());
        assertEquals(Shop.text(R.string.mo_comment), row.vb.tvButton3.getText().toString());
    }

    @Test
    public void anExpressRepairOffersChangeThenShippingThenCompletion() {
        Shop.login();
        long order = Shop.received(2, 0);
        // apiserver.stepSeconds is 600 only around the application and is reset to 0 in finally
        // even if the assertion fails. With 600, the first detail still shows cancel and
        // modify-reason; after the reset, the next detail offers the post-to-merchant change.
        System.setProperty("apiserver.stepSeconds", "600");
        long work;
        try {
            work = Shop.apply(order, 1);
            assertEquals(Arrays.asList(Shop.text(R.string.wod_cancel_apply), Shop.text(R.string.wod_modify_apply_reason)), Arrays.asList(buttons(WorkOrderJobsTest.detail())));
        } finally {
            System.setProperty("apiserver.stepSeconds", "0");
        }
        assertEquals(Shop.text(R.string.wod_modify_post_to_merchant), buttons(WorkOrderJobsTest.detail())[1]);
        ExpressCompanyBean sf = new ExpressCompanyBean();
        sf.name = "顺丰速运";
        // Posting the tracking number and company moves the work order on, so only the complete
        // button remains visible.
        Shop.call(cb -> MallApi.postToMerchant(work, "SF200", sf, cb));
        WorkOrderDetailActivity detail = WorkOrderJobsTest.detail();
        assertEquals(Arrays.asList("", Shop.text(R.string.wod_complete_work_order)), Arrays.asList(buttons(detail)));
        Ui.tap(detail.vb.btnButton2);
        // Completion is checked in the stored works record, whose stage becomes done.
        Ui.waitUntil("the completion", () -> "done".equals(Shop.stage("works", work)));
    }

    @Test
    public void aDoorToDoorRepairShowsItsMerchantAndCompletion() {
        Shop.login();
        long order = Shop.order(1, 0);
        Shop.call(cb -> MallApi.submitInstallInfo(order, "", Arrays.asList(), "2", "20", "5", "1", cb));
        // As with the install order above, the install information and its confirmation come
        // before the repair application.
        Shop.call(cb -> MallApi.confirmOrderInstalled(order, cb));
        Shop.apply(order, 1);
        WorkOrderDetailActivity detail = WorkOrderJobsTest.detail();
        // The same merchant name appears on the work-order detail and on the merchant screen
        // opened below.
        assertEquals("智家安装服务中心", detail.vb.tvMerchantName.getText().toString());
        assertEquals(View.VISIBLE, detail.vb.btnAppraiseService.getVisibility());
        Ui.tap(detail.vb.btnWordOrderCompleteInfo);
        Ui.next(WorkOrderCompleteInfoActivity.class);
        Ui.tap(detail.vb.btnMerchantDetail);
        assertEquals("智家安装服务中心", Ui.next(MerchantDetailInfoActivity.class).vb.tvMerchantName.getText().toString());
    }

    @Test
    public void aReturnIsOfferedOnlyWhileOnTrial() {
        Shop.login();
        SelectAfterSaleTypeActivity select = WorkOrderJobsTest.afterSaleOf(Shop.received(2, 0));
        // Per the test's name, this received order is past its trial, so the return button is
        // disabled and shows the out-of-date text.
        assertFalse(select.vb.btnReturnDoor.isEnabled());
        assertEquals(Shop.text(R.string.od_return_door_out_of_date), select.vb.tvReturnDoorDesc.getText().toString());
    }

    @Test
    public void aSecondApplicationForTheSameOrderIsRefused() {
        Shop.login();
        long order = Shop.received(2, 0);
        // The first application goes through; the second, made through the repair-door form, must
        // be refused.
        Shop.apply(order, 1);
        Ui.tap(WorkOrderJobsTest.afterSaleOf(order).vb.btnRepairDoor);
        RepairDoorActivity repair = Ui.next(RepairDoorActivity.class);
        Ui.type(repair.vb.etContent, "又坏了");
        // Adds a picture straight to the presenter's upload list, skipping the picker.
        repair.presenter.readyToUploadFiles.add(Shop.picture());
        Ui.tap(repair.vb.btnSubmit);
        // submiting turns false once the refused request returns.
        Ui.waitUntil("the refusal", () -> !repair.submiting);
        // The refusal text comes back from the backend as a toast, while the form stays open and
        // starts no activity.
        assertEquals("该订单已有进行中的售后申请", ShadowToast.getTextOfLatestToast());
        assertFalse(repair.isFinishing());
        assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aWaitingWorkOrderAndAnUnreadableTrackingTimeShowTheirOwnTexts() {
        WorkOrderDetailBean waiting = new WorkOrderDetailBean();
        // With workStatus 2, texts[0] is the short waiting-for-acceptance title and texts[2] its
        // subtitle, so the array holds at least three entries.
        waiting.workStatus = 2;
        CharSequence[] texts = waiting.getExpressOrderStatusTitleAndSubTitle(RuntimeEnvironment.getApplication());
        assertEquals(Shop.text(R.string.wod_express_status_wait_accept_short_title), texts[0].toString());
        assertEquals(Shop.text(R.string.wod_express_status_wait_accept_subtitle), texts[2].toString());
        // A first tracking time in no known format gives no countdown, and the order detail stays up.
        ExpressBean express = new ExpressBean();
        express.data = "[{\"time\":\"soon\",\"context\":\"在途\"}]";
        assertEquals("", express.getRemainAutoConfirmTime(RuntimeEnvironment.getApplication()));
    }
}
