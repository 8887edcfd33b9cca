/*
 * Connects ChargeSettingAc to its layout. The constructor finds the one-gun row, the mode and
 * limit check boxes and the three entry fields, writes them into the activity's public fields,
 * then hooks the confirm button to a ChargeSettingClickListener. unbind reverses all of this,
 * clearing those fields and the listener, and may run only once.
 */
package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.elnevik.xqc.Base.BaseAc_ViewBinding;
import com.oevcarar.oevcarar.R;

import app.charge.listener.ChargeSettingClickListener;

public class ChargeSettingAc_ViewBinding extends BaseAc_ViewBinding {
  private ChargeSettingAc target;

  private View viewConfirm;

  public ChargeSettingAc_ViewBinding(ChargeSettingAc target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the view is missing, and the AsType calls also fail if it is
    // not of the given class. Either way onCreate never meets a null field.
    target.ll_model_one_gun = Utils.findRequiredView(source, R.id.ll_model_one_gun, "field 'll_model_one_gun'");
    target.cb_mode_one_gun = Utils.findRequiredViewAsType(source, R.id.cb_mode_one_gun, "field 'cb_mode_one_gun'", CheckBox.class);
    target.cb_mode_double_gun = Utils.findRequiredViewAsType(source, R.id.cb_mode_double_gun, "field 'cb_mode_double_gun'", CheckBox.class);
    target.cb_charge_setting_none = Utils.findRequiredViewAsType(source, R.id.cb_charge_setting_none, "field 'cb_charge_setting_none'", CheckBox.class);
    target.cb_charge_setting_power = Utils.findRequiredViewAsType(source, R.id.cb_charge_setting_power, "field 'cb_charge_setting_power'", CheckBox.class);
    target.cb_charge_setting_time = Utils.findRequiredViewAsType(source, R.id.cb_charge_setting_time, "field 'cb_charge_setting_time'", CheckBox.class);
    target.cb_charge_setting_money = Utils.findRequiredViewAsType(source, R.id.cb_charge_setting_money, "field 'cb_charge_setting_money'", CheckBox.class);
    target.et_charge_setting_power = Utils.findRequiredViewAsType(source, R.id.et_charge_setting_power, "field 'et_charge_setting_power'", EditText.class);
    target.et_charge_setting_time = Utils.findRequiredViewAsType(source, R.id.et_charge_setting_time, "field 'et_charge_setting_time'", EditText.class);
    target.et_charge_setting_money = Utils.findRequiredViewAsType(source, R.id.et_charge_setting_money, "field 'et_charge_setting_money'", EditText.class);
    // Only the confirm button gets a listener here; the check boxes and fields get theirs in
    // ChargeSettingAc.onCreate.
    viewConfirm = Utils.findRequiredView(source, R.id.bt_charge_setting_confirm, "method 'click'");
    viewConfirm.setOnClickListener(new ChargeSettingClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A local copy lets the binding drop its own reference first and still clear the activity's
    // fields.
    ChargeSettingAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.ll_model_one_gun = null;
    target.cb_mode_one_gun = null;
    target.cb_mode_double_gun = null;
    target.cb_charge_setting_none = null;
    target.cb_charge_setting_power = null;
    target.cb_charge_setting_time = null;
    target.cb_charge_setting_money = null;
    target.et_charge_setting_power = null;
    target.et_charge_setting_time = null;
    target.et_charge_setting_money = null;

    // The listener is removed so the button no longer refers to this binding.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    super.unbind();
  }
}
