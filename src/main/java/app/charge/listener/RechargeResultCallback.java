package app.charge.listener;

import android.app.Activity;
import android.content.Intent;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc;

import app.charge.model.RechargeOrder;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.net.error.ErrorInfo;

public class RechargeResultCallback implements DataCallback {
    public final RechargeForSpeedChargeAc activity;

    public RechargeResultCallback(RechargeForSpeedChargeAc activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        RechargeOrder rechargeOrderBean = (RechargeOrder) result;

        // Once an order arrives, it goes back to the caller under "fastChargeRechargeOrderBean"
        // with RESULT_OK. Polling only stops there; a failed load also ends it, because
        // onFailure does nothing.
        if (rechargeOrderBean != null) {
            Intent intent = new Intent();
            intent.putExtra("fastChargeRechargeOrderBean", rechargeOrderBean);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            // No order yet: ask again in three seconds
            RechargeForSpeedChargeAc.getHandler(activity).postDelayed(new RechargeRetryTask(this), 3000L);
        }
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {

    }
}
