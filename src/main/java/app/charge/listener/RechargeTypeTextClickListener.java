/*
 * Sends taps on one RechargeForSpeedChargeAc view to clickRechargeType, the same target as
 * RechargeTypeRowClickListener.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc_ViewBinding;

/**
 * Debounced by ButterKnife; forwards the tapped view to clickRechargeType once per frame.
 */
public class RechargeTypeTextClickListener extends DebouncingOnClickListener {

  /**
   * The only state; the constructor drops the binding and keeps just this activity for doClick.
   */
  public final RechargeForSpeedChargeAc activity;

  public RechargeTypeTextClickListener(final RechargeForSpeedChargeAc_ViewBinding binding, final RechargeForSpeedChargeAc activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    // Runs only when the base class's shared flag allows it, and passes the view on unchanged.
    activity.clickRechargeType(view);
  }
}
