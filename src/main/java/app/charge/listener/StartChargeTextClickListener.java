/*
 * Lets ButterKnife hook one view to RechargeForSpeedChargeAc, debouncing taps before they reach
 * the activity.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc_ViewBinding;

/**
 * Debounced handler forwarding to bt_start_charge, the same as StartChargeButtonClickListener. The
 * binding argument is not stored.
 */
public class StartChargeTextClickListener extends DebouncingOnClickListener {
    public final RechargeForSpeedChargeAc activity;

    public StartChargeTextClickListener(RechargeForSpeedChargeAc_ViewBinding binding, RechargeForSpeedChargeAc activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Unlike the RechargeNum and RechargeType listeners, this one reaches bt_start_charge, not
        // clickRechargeNum or clickRechargeType.
        this.activity.bt_start_charge(view);
    }
}
