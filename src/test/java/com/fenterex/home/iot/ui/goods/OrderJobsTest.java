/*
 * Covers the buyer's order screens: the list by status tab, order detail and install info,
 * shipment tracking, confirming receipt, paying again for a trial and writing a review. Most tests
 * log in a new user through Shop and place their own paid orders, so each list holds only that
 * test's data; one test reads the seeded account, whose counts are fixed. tab opens my orders on
 * one status and waits for its first page, and row returns the typed view holder at a list
 * position so tests can read labels and tap buttons.
 */
package com.fenterex.home.iot.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.MainActivity;
import com.fenterex.home.iot.ui.activity.goods.CommentSuccessActivity;
import com.fenterex.home.iot.ui.activity.goods.ExpressDetailActivity;
import com.fenterex.home.iot.ui.activity.goods.GoodsOrderCommentActivity;
import com.fenterex.home.iot.ui.activity.goods.GoodsOrderDetailActivity;
import com.fenterex.home.iot.ui.activity.goods.MyOrderListActivity;
import com.fenterex.home.iot.ui.activity.goods.OrderInstallInfoActivity;
import com.fenterex.home.iot.ui.fragment.MeFragment;
import com.fenterex.home.iot.ui.fragment.MyOrderListFragment;
import java.util.Arrays;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My orders, their detail, shipment, confirmation, paying again and reviews. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Runs once for the class; all tests share the backend and keep apart by logging in separate
     * users.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Opens my orders on the tab of status and returns that tab's page once loaded. */
    static MyOrderListFragment tab(int status) {
        // orderStatus picks the tab to open; the activity holds one page per status, so the page
        // whose orderStatus equals status is picked out, and get() fails the test if none matches.
        MyOrderListActivity list = Ui.open(MyOrderListActivity.class, new Intent().putExtra("orderStatus", status));
        MyOrderListFragment page = (MyOrderListFragment) list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyOrderListFragment && ((MyOrderListFragment) f).orderStatus == status).findFirst().get();
        // pageNo rises above 1 once the first page has loaded, so the data is complete when the
        // caller asserts on it.
        Ui.waitUntil("the orders", () -> page.presenter.pageNo > 1);
        return page;
    }

    static MyOrderListFragment.MyViewHolder row(MyOrderListFragment page, int position) {
        // The row at position must already be laid out; the cast relies on the list's adapter
        // creating MyViewHolder rows.
        return (MyOrderListFragment.MyViewHolder) page.presenter.recycler_view.getChildViewHolder(Ui.row(page.presenter.recycler_view, position));
    }

    @Test
    public void myOrdersByStatus() {
        Shop.login();
        long shipped = Shop.order(2, 0);
        MainActivity main = Ui.open(MainActivity.class, new Intent());
        main.vb.navigation.setSelectedItemId(R.id.navigation4);
        Ui.settle();
        MeFragment me = (MeFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MeFragment).findFirst().get();
        Ui.tap(me.vb.btnAllOrders);
        MyOrderListActivity list = Ui.next(MyOrderListActivity.class);
        // From the Me tab the list opens on its all-orders page, taken as the first fragment; the
        // user's only order must be there.
        MyOrderListFragment all = (MyOrderListFragment) list.getSupportFragmentManager().getFragments().get(0);
        Ui.waitUntil("all orders", () -> all.presenter.data.size() == 1);
        assertEquals(shipped, all.presenter.data.get(0).id);
        assertEquals("待收货", row(all, 0).vb.tvOrderStatus.getText().toString());
        // The same order is absent from tab 2 and present on tab 0, so each tab filters by its own
        // status.
        assertEquals(0, tab(2).presenter.data.size());
        assertEquals(1, tab(0).presenter.data.size());
    }

    @Test
    public void theSeededAccountHasOrdersAtEachStage() {
        Ui.login("13800000000", "123456");
        // The seeded account holds 4 orders on tab 0, 1 on tab 1 and 2 on tab 2; order 90003 has a
        // unit price of 419.00 and a total of 838.00, twice that.
        assertEquals(4, tab(0).presenter.data.size());
        assertEquals(1, tab(1).presenter.data.size());
        assertEquals(2, tab(2).presenter.data.size());
        GoodsOrderDetailActivity detail = Ui.open(GoodsOrderDetailActivity.class, new Intent().putExtra("orderBean", 90003L));
        Ui.waitUntil("the detail", () -> detail.orderDetailBean != null);
        assertEquals("¥419.00", detail.vb.tvGoodsPrice.getText().toString());
        assertEquals("¥838.00", detail.vb.tvTotalPrice.getText().toString());
    }

    @Test
    public void orderDetailAndInstallInfo() {
        Shop.login();
        long id = Shop.order(1, 0);
        // Install info is sent through the Api beforehand so the detail's install-info button has
        // data; the value "20" shows on the info screen with a " CM" suffix.
        Shop.call(cb -> MallApi.submitInstallInfo(id, "入户门", Arrays.asList(), "2.5", "20", "5", "1", cb));
        Ui.tap(row(tab(-1), 0).vb.containerOfItem);
        GoodsOrderDetailActivity detail = Ui.next(GoodsOrderDetailActivity.class);
        Ui.waitUntil("the detail", () -> detail.orderDetailBean != null);
        assertTrue(detail.vb.tvOrderNo.getText().toString().contains(detail.orderDetailBean.orderNumber));
        Ui.tap(detail.vb.btnDoorInstallInfo);
        OrderInstallInfoActivity info = Ui.next(OrderInstallInfoActivity.class);
        assertEquals("入户门", info.vb.tvInstallRemark.getText().toString());
        assertEquals("20 CM", info.vb.tvInstallParam2.getText().toString());
    }

    @Test
    public void trackAShipment() {
        Shop.login();
        Shop.order(2, 0);
        // tvButton1 of an order on tab 0 opens tracking; the test waits for the express number to
        // fill in, then expects the carrier name and three tracking entries.
        Ui.tap(row(tab(0), 0).vb.tvButton1);
        ExpressDetailActivity express = Ui.next(ExpressDetailActivity.class);
        Ui.waitUntil("the tracking", () -> express.vb.tvExpressNo.length() > 0);
        assertEquals("顺丰速运", express.vb.tvExpressCompany.getText().toString());
        assertEquals(3, express.vb.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void confirmReceipt() {
        Shop.login();
        long id = Shop.order(2, 0);
        // tvButton3 raises a confirmation; the positive answer opens the review screen for this
        // order and marks it received in the store.
        Ui.tap(row(tab(0), 0).vb.tvButton3);
        Shop.answer(DialogInterface.BUTTON_POSITIVE);
        GoodsOrderCommentActivity comment = Ui.next(GoodsOrderCommentActivity.class);
        assertEquals(id, comment.orderId);
        assertEquals("received", Shop.stage("orders", id));
    }

    @Test
    public void payAgainBuysOutATrial() {
        Shop.login();
        // An order of product 2 paid with way 2 and then received shows the on-trial label on tab
        // 1, and its tvButton2 buys it out.
        long id = Shop.received(2, 2);
        MyOrderListFragment.MyViewHolder row = row(tab(1), 0);
        assertEquals("试用中", row.vb.tvOrderStatus.getText().toString());
        Ui.tap(row.vb.tvButton2);
        Ui.waitUntil("the purchase", () -> "received".equals(Shop.stage("orders", id)));
        // The wait only sees the store change, so Ui.settle runs pending UI work before the latest
        // toast is read.
        Ui.settle();
        assertEquals(Shop.text(R.string.mall_pay_again_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewAGoodsItem() {
        Shop.login();
        long id = Shop.received(2, 0);
        Ui.tap(row(tab(2), 0).vb.tvButton3);
        GoodsOrderCommentActivity comment = Ui.next(GoodsOrderCommentActivity.class);
        comment.vb.rbRatting.setRating(4);
        Ui.type(comment.vb.etCommentContent, "香味很好");
        // The picture is put straight into the upload list rather than picked from the camera or
        // gallery.
        comment.uploadPicturesPresenter.readyToUploadFiles.add(Shop.picture());
        Ui.tap(comment.vb.btnSubmit);
        Ui.next(CommentSuccessActivity.class);
        // The first rating row stored for this order must carry the 4 stars set on the bar.
        assertEquals(4, Backend.store().first("ratings", r -> r.getLongValue("orderId") == id).getIntValue("star"));
    }
}
