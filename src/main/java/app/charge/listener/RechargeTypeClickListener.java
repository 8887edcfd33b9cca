package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc_ViewBinding;

/**
 * Debounced click that forwards the view to clickRechargeType. The binding argument is accepted
 * but not kept.
 */
public class RechargeTypeClickListener extends DebouncingOnClickListener {
    public final RechargeForSpeedChargeAc activity;

    public RechargeTypeClickListener(RechargeForSpeedChargeAc_ViewBinding rechargeForSpeedChargeAc_ViewBinding, RechargeForSpeedChargeAc target) {
        this.activity = target;
    }

    @Override
    public void doClick(View p0) {
        this.activity.clickRechargeType(p0);
    }
}
