/*
 * Debounced ButterKnife adapter from one RechargeForSpeedChargeAc view to clickRechargeType, the
 * handler RechargeTypeTextClickListener also calls.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc_ViewBinding;

/**
 * Debounced click that forwards the view to clickRechargeType. The binding argument is accepted
 * but not kept.
 */
public class RechargeTypeRowClickListener extends DebouncingOnClickListener {
    public final RechargeForSpeedChargeAc activity;

    public RechargeTypeRowClickListener(RechargeForSpeedChargeAc_ViewBinding binding, RechargeForSpeedChargeAc activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // clickRechargeType receives the view itself, so telling this source from the other one is
        // up to that method.
        this.activity.clickRechargeType(view);
    }
}
