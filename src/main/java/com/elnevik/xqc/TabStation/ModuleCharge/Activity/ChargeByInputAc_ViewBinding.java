/*
 * Wires ChargeByInputAc to its layout. The constructor looks up the et_qr_code field and the seven
 * clickable views in source, keeps each view in a field, and attaches a listener object built from
 * this binding and the target. unbind reverses this: it clears the target's field and every
 * listener so the views no longer reference the activity, then calls the base unbind. Each
 * required lookup gets a description string that is reported if the view is absent.
 */
package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.oevcarar.oevcarar.R;

import app.charge.listener.ChargeInputBackClickListener;
import app.charge.listener.ChargeInputFastChargeClickListener;
import app.charge.listener.ChargeInputScanClickListener;
import app.charge.listener.ChargeInputFlashlightClickListener;
import app.charge.listener.ChargeInputChooseQrCodeClickListener;
import app.charge.listener.ChargeInputSettingClickListener;
import app.charge.listener.ChargeInputStartClickListener;

public class ChargeByInputAc_ViewBinding extends ChargeBaseAc_ViewBinding {
  /**
   * Holds the activity from construction until unbind; unbind uses null here to detect a second
   * call.
   */
  public ChargeByInputAc target;

  public View viewBack;

  public View viewFastCharge;

  public View viewScan;

  public View viewFlashlight;

  public View viewChooseQrCode;

  public View viewSetting;

  public View viewStart;

  public ChargeByInputAc_ViewBinding(ChargeByInputAc target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for each lookup, and the ids match the @OnClick list on the activity's
    // click method.
    View view;
    target.et_qr_code = Utils.findRequiredViewAsType(source, R.id.et_qr_code, "field 'et_qr_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_left, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new ChargeInputBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'click'");
    viewFastCharge = view;
    view.setOnClickListener(new ChargeInputFastChargeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bt_scan, "method 'click'");
    viewScan = view;
    view.setOnClickListener(new ChargeInputScanClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bt_flashlight, "method 'click'");
    viewFlashlight = view;
    view.setOnClickListener(new ChargeInputFlashlightClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bt_choose_qr_code, "method 'click'");
    viewChooseQrCode = view;
    view.setOnClickListener(new ChargeInputChooseQrCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_to_set_charge_setting, "method 'click'");
    viewSetting = view;
    view.setOnClickListener(new ChargeInputSettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bt_start_charge, "method 'click'");
    viewStart = view;
    view.setOnClickListener(new ChargeInputStartClickListener(this, target));
  }

  @Override
  public void unbind() {
    ChargeByInputAc target = this.target;
    // A second unbind throws instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_qr_code = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFastCharge.setOnClickListener(null);
    viewFastCharge = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewFlashlight.setOnClickListener(null);
    viewFlashlight = null;
    viewChooseQrCode.setOnClickListener(null);
    viewChooseQrCode = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewStart.setOnClickListener(null);
    viewStart = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
