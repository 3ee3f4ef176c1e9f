/*
 * Runs an Alipay payment off the main thread and reports the outcome back on the main thread.
 * startPayTask starts a new thread that calls the SDK's blocking payV2 with the order string. It
 * reads the result status through PayResult and posts either onPaySuccess or onPayFailed to the
 * main looper, so callback code may touch views.
 */
package com.fenterex.home.iot.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.pay.demo.PayResult;

import java.util.Map;

public class AlipayUtil {
    public static void startPayTask(Activity context, String orderInfo, PayResultCallback callback) {
         Runnable payRunnable = new Runnable() {
             @Override
             public void run() {
                 PayTask alipay = new PayTask(context);
                 // payV2 blocks until the payment flow returns, which is why this body runs on its
                 // own thread rather than on the caller's.
                 Map<String, String> result = alipay.payV2(orderInfo,true);
                 PayResult payResult = new PayResult(result);
                 payResult.getResult();
                 String resultStatus = payResult.getResultStatus();
                 // Only the exact status "9000" counts as success; any other status, including
                 // null, reaches onPayFailed unchanged.
                 if (TextUtils.equals(resultStatus, "9000")) {
                     new Handler(Looper.getMainLooper()).post(new Runnable() {
                         @Override
                         public void run() {
                             callback.onPaySuccess();
                         }
                     });
                 }  else {
                     new Handler(Looper.getMainLooper()).post(new Runnable() {
                         @Override
                         public void run() {
                             callback.onPayFailed(resultStatus);
                         }
                     });
                 }
             }
         };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Both methods are invoked on the main thread through a Handler on the main looper.
     */
    public interface PayResultCallback {
        void onPaySuccess();

        void onPayFailed(String resultStatus);
    }
}
