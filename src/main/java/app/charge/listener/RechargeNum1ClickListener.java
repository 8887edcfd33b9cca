/*
 * Links a ButterKnife-bound view of RechargeForSpeedChargeAc to the activity, keeping only the
 * activity.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc_ViewBinding;

/**
 * Debounced forwarder for the recharge amount buttons. It goes to clickRechargeNum(v), not to the
 * general click handler.
 */
public class RechargeNum1ClickListener extends DebouncingOnClickListener {
    /**
     * Public, final and never reassigned; it keeps the activity reachable while the view holds
     * this listener.
     */
    public final RechargeForSpeedChargeAc activity;

    public RechargeNum1ClickListener(RechargeForSpeedChargeAc_ViewBinding binding, RechargeForSpeedChargeAc activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The view is forwarded as is, so clickRechargeNum must work out from it which control was
        // tapped.
        activity.clickRechargeNum(v);
    }
}
