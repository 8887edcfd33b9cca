/*
 * ButterKnife adapter sending taps on one RechargeForSpeedChargeAc view to the activity's
 * clickRechargeNum.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc_ViewBinding;

/**
 * Another debounced entry point into clickRechargeNum; ButterKnife ignores further taps until the
 * next frame.
 */
public class RechargeNum3ClickListener extends DebouncingOnClickListener {

  public final RechargeForSpeedChargeAc activity;

  /**
   * The binding argument is dropped; only the activity survives construction.
   */
  public RechargeNum3ClickListener(final RechargeForSpeedChargeAc_ViewBinding binding, final RechargeForSpeedChargeAc activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    // Forwards the view unchanged; the same method also receives taps from the RechargeNum1, 2 and
    // 4 listeners.
    activity.clickRechargeNum(view);
  }
}
