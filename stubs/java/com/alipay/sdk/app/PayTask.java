// Stand-in for the Alipay SDK's PayTask: no Alipay here, so every payment answers unpaid (user cancelled) unless test code set paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Pays an order string through Alipay; answers with resultStatus, result and memo. */
public class PayTask {
    private static volatile boolean paidForTests;

    public PayTask(Activity activity) {
    }

    /** For tests only: makes later payments answer paid ("9000"). */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    /** Answers "6001" (cancelled) with an empty result, or "9000" with the order string when tests set paid. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        boolean paid = paidForTests;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "cancelled");
        return result;
    }
}
