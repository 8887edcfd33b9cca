/*
 * Fills ChargeBaseAc's setting-strip fields from the inflated layout and attaches the refund
 * click; unbind clears them again. Every lookup is required, so the constructor can only run once
 * the layout holding these views exists. unbind may run only once: a second call finds target null
 * and throws.
 */
package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elnevik.xqc.Base.BaseAc_ViewBinding;
import com.oevcarar.oevcarar.R;

import app.charge.listener.RefundOrderClickListener;

/** Binds the charge-setting strip that both charge screens include. */
public class ChargeBaseAc_ViewBinding extends BaseAc_ViewBinding {
  private ChargeBaseAc target;

  private View refundView;

  public ChargeBaseAc_ViewBinding(ChargeBaseAc target, View source) {
    super(target, source);

    this.target = target;

    target.iv_to_set_charge_setting = Utils.findRequiredView(source, R.id.iv_to_set_charge_setting, "field 'iv_to_set_charge_setting'");
    target.tv_no_set_charge_setting = Utils.findRequiredViewAsType(source, R.id.tv_no_set_charge_setting, "field 'tv_no_set_charge_setting'", TextView.class);
    target.tv_charge_set = Utils.findRequiredViewAsType(source, R.id.tv_charge_set, "field 'tv_charge_set'", TextView.class);
    target.tv_charge_set_value = Utils.findRequiredViewAsType(source, R.id.tv_charge_set_value, "field 'tv_charge_set_value'", TextView.class);
    // This one view is both a field and a click target, so it is also kept here to remove its
    // listener later.
    refundView = Utils.findRequiredView(source, R.id.tv_ask_refund_fast_charge_recharge_order, "field and method 'tv_ask_refund_fast_charge_recharge_order'");
    target.tv_ask_refund_fast_charge_recharge_order = refundView;
    refundView.setOnClickListener(new RefundOrderClickListener(this, target));
  }

  @Override
  public void unbind() {
    ChargeBaseAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_to_set_charge_setting = null;
    target.tv_no_set_charge_setting = null;
    target.tv_charge_set = null;
    target.tv_charge_set_value = null;
    target.tv_ask_refund_fast_charge_recharge_order = null;

    // The listener was built with this binding and the target, so it is detached before the
    // references are dropped.
    refundView.setOnClickListener(null);
    refundView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
