/*
 * Runs an Alipay payment for one signed order and, when the SDK reports success, asks the recharge
 * screen to query the recharge result. PayTask.payV2 blocks until the payment flow ends, so run()
 * must be called off the main thread. The only hand-back to the activity is the
 * queryRechargeResult call, which is posted to the UI thread.
 */
package app.charge.listener;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc;

import app.account.pay.model.AlipayOrderInfo;
import core.charging.client.common.net.request.ChargeStateRequest;

import java.util.Map;

/**
 * Holds the activity that hosts the payment flow and also receives the follow-up query, plus the
 * order whose signedParams string is sent to Alipay.
 */
public class AlipayPaymentTask implements Runnable {
    public final RechargeForSpeedChargeAc activity;
    public final AlipayOrderInfo orderInfo;

    public AlipayPaymentTask(RechargeForSpeedChargeAc activity, AlipayOrderInfo orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        String orderInfo = this.orderInfo.signedParams;
        PayTask alipay = new PayTask(activity);  // 构造PayTask 对象
        Map<String, String> result = alipay.payV2(orderInfo, true);  // 调用支付接口，获取支付结果

        // 支付返回结果
        String resultStatus = null;
        String memo = null;

        // A null map skips all checks, so no query follows.
        if (result != null) {
            // Keys are matched by name in any order; if "resultStatus" is missing it stays null
            // and fails the check below.
            for (String key : result.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = result.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    String resultInfo = result.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = result.get(key);
                }
            }

            // Only status "9000" counts as paid and starts the recharge query, on the main thread.
            // Every other status ends the task quietly.
            if (TextUtils.equals(resultStatus, "9000")) {
                activity.runOnUiThread(() -> activity.queryRechargeResult(new ChargeStateRequest()));
            }
        }
    }
}
