package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elnevik.xqc.Base.BaseAc_ViewBinding;
import com.oevcarar.oevcarar.R;

import app.charge.listener.ChargeDetailButtonListener;
import app.charge.listener.ChargeDetailClickListener;
import app.charge.listener.ChargeDetailClickListener2;
import app.charge.listener.ChargeDetailTapListener;

public class ChargeDetailAc_ViewBinding extends BaseAc_ViewBinding {
  private ChargeDetailAc target;

  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  public ChargeDetailAc_ViewBinding(ChargeDetailAc target, View source) {
    super(target, source);

    this.target = target;

    target.tv_station_name = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tv_station_name'", TextView.class);
    target.tv_gun_name = Utils.findRequiredViewAsType(source, R.id.tv_gun_name, "field 'tv_gun_name'", TextView.class);
    target.tv_charge_power = Utils.findRequiredViewAsType(source, R.id.tv_charge_power, "field 'tv_charge_power'", TextView.class);
    target.tv_cost_money = Utils.findRequiredViewAsType(source, R.id.tv_cost_money, "field 'tv_cost_money'", TextView.class);
    target.tv_battery_soc = Utils.findRequiredViewAsType(source, R.id.tv_battery_soc, "field 'tv_battery_soc'", TextView.class);
    target.tv_charge_values = Utils.findRequiredViewAsType(source, R.id.tv_charge_values, "field 'tv_charge_values'", TextView.class);
    viewSource = Utils.findRequiredView(source, R.id.ib_left, "method 'click'");
    viewSource.setOnClickListener(new ChargeDetailButtonListener(this, target));
    viewSource1 = Utils.findRequiredView(source, R.id.tv_charge_curve, "method 'click'");
    viewSource1.setOnClickListener(new ChargeDetailClickListener(this, target));
    viewSource2 = Utils.findRequiredView(source, R.id.bt_stop_charge, "method 'click'");
    viewSource2.setOnClickListener(new ChargeDetailClickListener2(this, target));
    viewSource3 = Utils.findRequiredView(source, R.id.tv_prompt, "field 'tv_prompt' and method 'click'");
    target.tv_prompt = Utils.castView(viewSource3, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
    viewSource3.setOnClickListener(new ChargeDetailTapListener(this, target));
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
    target.tv_prompt = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;

    super.unbind();
  }
}
