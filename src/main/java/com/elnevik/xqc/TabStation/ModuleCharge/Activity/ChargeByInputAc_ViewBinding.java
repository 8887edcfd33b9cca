package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.oevcarar.oevcarar.R;

import app.charge.listener.ChargeInputClickListener;
import app.charge.listener.ChargeInputClickListener2;
import app.charge.listener.ChargeInputClickListener3;
import app.charge.listener.ChargeInputClickListener4;
import app.charge.listener.ChargeInputClickListener5;
import app.charge.listener.ChargeInputClickListener6;
import app.charge.listener.ChargeInputClickListener7;

/**
 * Binds et_qr_code and routes the seven clickable views to ChargeByInputAc.click through separate
 * listener classes.
 */
public class ChargeByInputAc_ViewBinding extends ChargeBaseAc_ViewBinding {
  public ChargeByInputAc target;

  public View viewSource;

  public View viewSource1;

  public View viewSource2;

  public View viewSource3;

  public View viewSource4;

  public View viewSource5;

  public View viewSource6;

  public ChargeByInputAc_ViewBinding(ChargeByInputAc target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_qr_code = Utils.findRequiredViewAsType(source, R.id.et_qr_code, "field 'et_qr_code'", EditText.class);
    // Each bound view is kept so unbind can remove its listener. findRequiredView fails when the
    // id is not in the layout.
    view = Utils.findRequiredView(source, R.id.ib_left, "method 'click'");
    viewSource = view;
    view.setOnClickListener(new ChargeInputClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'click'");
    viewSource1 = view;
    view.setOnClickListener(new ChargeInputClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.bt_scan, "method 'click'");
    viewSource2 = view;
    view.setOnClickListener(new ChargeInputClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.bt_flashlight, "method 'click'");
    viewSource3 = view;
    view.setOnClickListener(new ChargeInputClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.bt_choose_qr_code, "method 'click'");
    viewSource4 = view;
    view.setOnClickListener(new ChargeInputClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.iv_to_set_charge_setting, "method 'click'");
    viewSource5 = view;
    view.setOnClickListener(new ChargeInputClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.bt_start_charge, "method 'click'");
    viewSource6 = view;
    view.setOnClickListener(new ChargeInputClickListener7(this, target));
  }

  @Override
  public void unbind() {
    ChargeByInputAc target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the Activity is not held after unbinding.
    this.target = null;

    target.et_qr_code = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;

    // The parent's bindings are released last, after this class's own.
    super.unbind();
  }
}
