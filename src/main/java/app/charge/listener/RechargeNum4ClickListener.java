/*
 * Ties one RechargeForSpeedChargeAc view to clickRechargeNum through ButterKnife's debounced base
 * class.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc_ViewBinding;

/**
 * Debounced by the ButterKnife base class, so rapid repeat taps reach clickRechargeNum only once
 * per frame.
 */
public class RechargeNum4ClickListener extends DebouncingOnClickListener {

  /**
   * Public, final and never reassigned; holding it keeps the activity reachable for as long as the
   * view keeps this listener.
   */
  public final RechargeForSpeedChargeAc activity;

  public RechargeNum4ClickListener(final RechargeForSpeedChargeAc_ViewBinding binding, final RechargeForSpeedChargeAc activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    activity.clickRechargeNum(view);
  }
}
