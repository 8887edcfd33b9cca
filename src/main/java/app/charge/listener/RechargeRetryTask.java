/*
 * Posted by RechargeResultCallback three seconds after a load that returned no order. It runs the
 * activity's recharge query again with a new request.
 */
package app.charge.listener;

import core.charging.client.common.net.request.ChargeStateRequest;

public class RechargeRetryTask implements Runnable {
    public final RechargeResultCallback owner;

    public RechargeRetryTask(RechargeResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.queryRechargeResult(new ChargeStateRequest());
    }
}
