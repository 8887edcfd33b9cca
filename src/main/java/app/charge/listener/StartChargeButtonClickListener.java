/*
 * Debounced click handler for the start button on the speed-charge recharge screen. It passes the
 * clicked view on to the activity's bt_start_charge.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc_ViewBinding;

/**
 * Same forwarding as StartChargeTextClickListener. DebouncingOnClickListener drops rapid repeat clicks
 * before doClick runs.
 */
public class StartChargeButtonClickListener extends DebouncingOnClickListener {
    public final RechargeForSpeedChargeAc activity;

    /**
     * The binding argument is accepted but not stored, and only the activity is kept.
     */
    public StartChargeButtonClickListener(RechargeForSpeedChargeAc_ViewBinding binding, RechargeForSpeedChargeAc activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.bt_start_charge(view);
    }
}
