/*
 * Connects one RechargeForSpeedChargeAc view to clickRechargeNum; it differs from the other
 * RechargeNum listeners only in class name.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc_ViewBinding;

/**
 * The ButterKnife base class drops repeat clicks until the next frame, then routes the click to
 * clickRechargeNum.
 */
public class RechargeNum2ClickListener extends DebouncingOnClickListener {

  /**
   * The constructor ignores the binding, so this reference is the listener's only state and keeps
   * the activity reachable.
   */
  public final RechargeForSpeedChargeAc activity;

  public RechargeNum2ClickListener(final RechargeForSpeedChargeAc_ViewBinding binding, final RechargeForSpeedChargeAc activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    activity.clickRechargeNum(view);
  }
}
