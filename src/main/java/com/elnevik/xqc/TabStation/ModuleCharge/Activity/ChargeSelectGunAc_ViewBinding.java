package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import android.view.View;

import butterknife.internal.Utils;

import com.elnevik.xqc.Base.BaseAc_ViewBinding;
import com.oevcarar.oevcarar.R;

import app.charge.listener.GunSelectClickListener;
import app.charge.listener.GunSelectTapListener;

public class ChargeSelectGunAc_ViewBinding extends BaseAc_ViewBinding {
  private ChargeSelectGunAc target;

  private View viewSource;

  private View viewSource1;

  public ChargeSelectGunAc_ViewBinding(ChargeSelectGunAc target, View source) {
    super(target, source);

    this.target = target;

    viewSource = Utils.findRequiredView(source, R.id.bt_select_gun_start, "method 'click'");
    viewSource.setOnClickListener(new GunSelectClickListener(this, target));
    viewSource1 = Utils.findRequiredView(source, R.id.tv_select_duration, "method 'click'");
    viewSource1.setOnClickListener(new GunSelectTapListener(this, target));
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;

    super.unbind();
  }
}
