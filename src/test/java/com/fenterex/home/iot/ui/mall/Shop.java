package com.fenterex.home.iot.ui.mall;


import android.widget.EditText;
import apiserver.Store;
import com.alibaba.fastjson.JSONObject;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.presenter.MallPresenter;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.goods.GoodsDetailActivity;
import com.fenterex.home.iot.ui.activity.goods.GoodsPaymentActivity;
import com.fenterex.home.iot.ui.dialog.GoodsSkuPopupWindow;
import org.hg.lib.dialog.AlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Steps the mall tests share: a goods detail, the checkout, popups and dialogs. */
final class Shop {
    private Shop() {}

    /** Logs in a new user who has one delivery address on the server; returns the user. */
    static JSONObject buyer(String phone) {
        Ui.login(phone, "secret1");
        JSONObject u = Backend.store().userByPhone(phone);
        Backend.store().insert("addresses", Store.obj("customerId", u.getLongValue("id"), "linkman", "张三", "telphone", phone,
                "province", "广东省", "city", "广州市", "area", "天河区", "address", "天河路 1 号", "isDefault", 0));
        return u;
    }

    static GoodsDetailActivity detail(long goodsId) {
        new MallPresenter(null).gotoGoodsDetailActivity(goodsId);
        GoodsDetailActivity detail = Ui.next(GoodsDetailActivity.class);
        Ui.waitUntil("the summary", () -> detail.goodsDetailSummaryBean != null);
        return detail;
    }

    /** From the goods detail through the spec popup (defaults, one piece) to the checkout with its address. */
    static GoodsPaymentActivity checkout(long goodsId, boolean freeTry) {
        GoodsDetailActivity detail = detail(goodsId);
        Ui.tap(freeTry ? detail.vb.btnNext : detail.vb.btnBuyDirectly);
        Ui.tap(Ui.popup(GoodsSkuPopupWindow.class).vb.btnNext);
        GoodsPaymentActivity pay = Ui.next(GoodsPaymentActivity.class);
        Ui.waitUntil("the address", () -> pay.addressBean != null);
        return pay;
    }

    static <T> T dialog(Class<T> cls) {
        Ui.waitUntil("a " + cls.getSimpleName(), () -> cls.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return cls.cast(ShadowDialog.getLatestDialog());
    }

    /** Confirms the shown dialog, typing text into its field first when given. */
    static void confirm(String text) {
        AlertDialog d = dialog(AlertDialog.class);
        if (text != null) ((EditText) d.builder.view).setText(text);
        Ui.tap(d.vb.btnPositive);
    }

    /** Picks province, city and area by their places in the area popup's lists. */
    static void area(int province, int city, int area) {
        com.fenterex.home.iot.ui.dialog.AddressAreaChoosePopupWindow p = Ui.popup(com.fenterex.home.iot.ui.dialog.AddressAreaChoosePopupWindow.class);
        for (int i : new int[] {province, city, area}) Ui.tap(Ui.row(p.vb.recyclerView, i + 1).findViewById(R.id.containerOfItem));
    }
}
