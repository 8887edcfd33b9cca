/*
 * Binds RechargeForSpeedChargeAc: it sets tv_recharge_type on the activity, gathers the eight
 * clickable views into one array and gives each its own listener. Two views lead to
 * clickRechargeType (the payment row and its label) and two to bt_start_charge (the start button
 * and its text), so either of each pair can be tapped. unbind clears the field and every listener
 * in one pass.
 */
package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elnevik.xqc.Base.BaseAc_ViewBinding;
import com.oevcarar.oevcarar.R;

import app.charge.listener.RechargeNum1ClickListener;
import app.charge.listener.RechargeNum2ClickListener;
import app.charge.listener.RechargeNum3ClickListener;
import app.charge.listener.RechargeNum4ClickListener;
import app.charge.listener.RechargeTypeRowClickListener;
import app.charge.listener.RechargeTypeTextClickListener;
import app.charge.listener.StartChargeButtonClickListener;
import app.charge.listener.StartChargeTextClickListener;

public class RechargeForSpeedChargeAc_ViewBinding extends BaseAc_ViewBinding {
  private RechargeForSpeedChargeAc target;

  /**
   * Index order is fixed: 0 to 3 are the amount views, 4 and 5 the payment row and label, and 6
   * and 7 the start button and text. The listener lines below rely on it.
   */
  private View[] views;

  public RechargeForSpeedChargeAc_ViewBinding(RechargeForSpeedChargeAc target, View source) {
    super(target, source);

    this.target = target;

    // This must come before the array, since index 5 is this same TextView.
    target.tv_recharge_type = Utils.findRequiredViewAsType(source, R.id.tv_recharge_type, "field 'tv_recharge_type'", TextView.class);
    views = new View[] {
        Utils.findRequiredView(source, R.id.tv_recharge_num1, "method 'clickRechargeNum'"),
        Utils.findRequiredView(source, R.id.tv_recharge_num2, "method 'clickRechargeNum'"),
        Utils.findRequiredView(source, R.id.tv_recharge_num3, "method 'clickRechargeNum'"),
        Utils.findRequiredView(source, R.id.tv_recharge_num4, "method 'clickRechargeNum'"),
        Utils.findRequiredView(source, R.id.ll_recharge_type, "method 'clickRechargeType'"),
        target.tv_recharge_type,
        Utils.findRequiredView(source, R.id.bt_start_charge, "method 'bt_start_charge'"),
        Utils.findRequiredView(source, R.id.tv_start_charge, "method 'bt_start_charge'")};
    // Each amount view has its own listener class, one per index, while the activity maps the view
    // id to the amount.
    views[0].setOnClickListener(new RechargeNum1ClickListener(this, target));
    views[1].setOnClickListener(new RechargeNum2ClickListener(this, target));
    views[2].setOnClickListener(new RechargeNum3ClickListener(this, target));
    views[3].setOnClickListener(new RechargeNum4ClickListener(this, target));
    views[4].setOnClickListener(new RechargeTypeRowClickListener(this, target));
    views[5].setOnClickListener(new RechargeTypeTextClickListener(this, target));
    views[6].setOnClickListener(new StartChargeButtonClickListener(this, target));
    views[7].setOnClickListener(new StartChargeTextClickListener(this, target));
  }

  @Override
  public void unbind() {
    // This may run only once. tv_recharge_type is cleared through target before target itself is
    // dropped, since afterwards it can no longer be reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_recharge_type = null;
    target = null;

    // One loop covers all eight views, including tv_recharge_type, which was taken from the
    // activity.
    for (View view : views) {
      view.setOnClickListener(null);
    }
    views = null;

    super.unbind();
  }
}
