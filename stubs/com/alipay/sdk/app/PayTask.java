// Stand-in for the Alipay SDK's PayTask (SDK not served): there is no payment service here, so payV2
// answers "cancelled" (resultStatus 6001) unless a test has switched it to pay (9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest;

    /**
     * The activity is ignored here; the real PayTask uses it to open the payment screens.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: makes payV2 answer paid (true) or cancelled (false) until set again. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTest ? "9000" : "6001");
        result.put("memo", paidForTest ? "" : "payment cancelled");
        result.put("result", paidForTest ? orderInfo : "");
        return result;
    }
}
