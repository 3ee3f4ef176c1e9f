package com.fenterex.home.iot.ui.goods;

import android.content.DialogInterface;

import apiserver.Store;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MallApi;
import com.fenterex.home.iot.bean.AlipayPlaceOrderBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;
import org.hg.lib.dialog.AlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the order, after-sale and merchant tests: a new user, paid orders, list rows, dialogs. */
final class Shop {
    private Shop() {}

    /** Logs a new user in, so that each test sees only its own orders. */
    static void login() {
        Ui.login(String.format("139%08d", Backend.store().rows("users").size()), "secret1");
    }

    /** Places one goods item as the checkout does and pays it through the test-only switch; returns the order id. */
    static long order(long productId, int paymentWay) {
        long[] id = {0};
        Store.paidForTests = true;
        try {
            MallApi.placeOrder(productId, 0, "张三", "13912345678", "广东省广州市天河区体育西路1号", new ArrayList<>(), paymentWay, 1, 0, null,
                    new BaseResponseCallback<BaseResult<AlipayPlaceOrderBean>>(null) {
                        @Override
                        public void onResultSuccess(BaseResult<AlipayPlaceOrderBean> r) {
                            id[0] = r.data.orderId;
                        }

                        @Override
                        public void onFailure(String error) {
                            throw new AssertionError(error);
                        }
                    });
            Ui.waitUntil("the order", () -> id[0] != 0);
        } finally {
            Store.paidForTests = false;
        }
        return id[0];
    }

    /** Runs one app Api call to its answer (the steps a test takes before the screen under test), failing on an error. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void call(Consumer<BaseResponseCallback> api) {
        boolean[] done = {false};
        api.accept(new BaseResponseCallback<BaseResult>(null) {
            @Override
            public void onResultSuccess(BaseResult r) {
                done[0] = true;
            }

            @Override
            public void onFailure(String error) {
                throw new AssertionError(error);
            }
        });
        Ui.waitUntil("the answer", () -> done[0]);
    }

    /** An express order that the buyer has received (on trial for a free trial, way 2). */
    static long received(long productId, int paymentWay) {
        long id = order(productId, paymentWay);
        call(cb -> MallApi.confirmOrderReceipted(id, cb));
        return id;
    }

    static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    static String stage(String table, long id) {
        return Backend.store().byId(table, id).getString("stage");
    }

    /** A repair (type 1) or return (type 2) application for the order as the apply forms send it; returns the work order id. */
    static long apply(long orderId, int type) {
        call(cb -> MallApi.createWorkOrder(orderId, type, Arrays.asList("{base}/files/claim.jpg"), "无法开机", type == 1 ? "张三" : null,
                type == 1 ? "13912345678" : null, type == 1 ? "广州市天河区1号" : null, cb));
        return Backend.store().first("works", w -> w.getLongValue("orderId") == orderId && w.getIntValue("workType") == type).getLongValue("id");
    }

    /** Taps a button of the app's dialog on screen. */
    static void answer(int which) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        Ui.tap(which == DialogInterface.BUTTON_POSITIVE ? d.vb.btnPositive : d.vb.btnNegative);
    }

    /** A picture as the camera or gallery would hand it over. */
    static File picture() {
        try {
            File f = File.createTempFile("photo", ".jpg");
            Files.write(f.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
            return f;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
