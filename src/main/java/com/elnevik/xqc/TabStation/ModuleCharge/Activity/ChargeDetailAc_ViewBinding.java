/*
 * Fills the charge detail screen's six readout fields and its prompt, and attaches one listener
 * per clickable view, each built with this binding and the activity. Every clickable view is kept
 * in a field so that unbind can remove its listener. unbind clears the target's fields, then the
 * listeners, then the base binding, and throws if called twice.
 */
package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elnevik.xqc.Base.BaseAc_ViewBinding;
import com.oevcarar.oevcarar.R;

import app.charge.listener.ChargeDetailBackClickListener;
import app.charge.listener.ChargeDetailCurveClickListener;
import app.charge.listener.ChargeDetailPromptClickListener;
import app.charge.listener.ChargeDetailStopClickListener;

public class ChargeDetailAc_ViewBinding extends BaseAc_ViewBinding {
  private ChargeDetailAc target;

  private View viewBack;

  private View viewCurve;

  private View viewStop;

  private View viewPrompt;

  public ChargeDetailAc_ViewBinding(ChargeDetailAc target, View source) {
    super(target, source);

    this.target = target;

    target.tv_station_name = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tv_station_name'", TextView.class);
    target.tv_gun_name = Utils.findRequiredViewAsType(source, R.id.tv_gun_name, "field 'tv_gun_name'", TextView.class);
    target.tv_charge_power = Utils.findRequiredViewAsType(source, R.id.tv_charge_power, "field 'tv_charge_power'", TextView.class);
    target.tv_cost_money = Utils.findRequiredViewAsType(source, R.id.tv_cost_money, "field 'tv_cost_money'", TextView.class);
    target.tv_battery_soc = Utils.findRequiredViewAsType(source, R.id.tv_battery_soc, "field 'tv_battery_soc'", TextView.class);
    target.tv_charge_values = Utils.findRequiredViewAsType(source, R.id.tv_charge_values, "field 'tv_charge_values'", TextView.class);
    // The back, curve and stop buttons are bound for clicks only; none of them is a field of the
    // activity.
    viewBack = Utils.findRequiredView(source, R.id.ib_left, "method 'click'");
    viewBack.setOnClickListener(new ChargeDetailBackClickListener(this, target));
    viewCurve = Utils.findRequiredView(source, R.id.tv_charge_curve, "method 'click'");
    viewCurve.setOnClickListener(new ChargeDetailCurveClickListener(this, target));
    viewStop = Utils.findRequiredView(source, R.id.bt_stop_charge, "method 'click'");
    viewStop.setOnClickListener(new ChargeDetailStopClickListener(this, target));
    // tv_prompt is both a field and a click target. The single lookup is cast to TextView for the
    // field and kept as a View for the listener.
    viewPrompt = Utils.findRequiredView(source, R.id.tv_prompt, "field 'tv_prompt' and method 'click'");
    target.tv_prompt = Utils.castView(viewPrompt, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
    viewPrompt.setOnClickListener(new ChargeDetailPromptClickListener(this, target));
  }

  @Override
  public void unbind() {
    ChargeDetailAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_station_name = null;
    target.tv_gun_name = null;
    target.tv_charge_power = null;
    target.tv_cost_money = null;
    target.tv_battery_soc = null;
    target.tv_charge_values = null;
    // Each field set in the constructor is nulled here, so any newly bound field needs a matching
    // line.
    target.tv_prompt = null;

    // The listeners are removed so the views no longer call into a cleared binding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCurve.setOnClickListener(null);
    viewCurve = null;
    viewStop.setOnClickListener(null);
    viewStop = null;
    viewPrompt.setOnClickListener(null);
    viewPrompt = null;

    super.unbind();
  }
}
