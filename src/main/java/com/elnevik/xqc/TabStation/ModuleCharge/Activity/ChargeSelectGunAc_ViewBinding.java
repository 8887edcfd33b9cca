/*
 * Binds the start button and the duration label of ChargeSelectGunAc to click listeners built from
 * this binding and the target, and undoes both in unbind.
 */
package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import android.view.View;

import butterknife.internal.Utils;

import com.elnevik.xqc.Base.BaseAc_ViewBinding;
import com.oevcarar.oevcarar.R;

import app.charge.listener.GunSelectDurationClickListener;
import app.charge.listener.GunSelectStartClickListener;

public class ChargeSelectGunAc_ViewBinding extends BaseAc_ViewBinding {
  private ChargeSelectGunAc target;

  private View viewStart;

  private View viewDuration;

  public ChargeSelectGunAc_ViewBinding(ChargeSelectGunAc target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView fails at once if the view is missing from the layout, and the description
    // string names the bound method in that error.
    viewStart = Utils.findRequiredView(source, R.id.bt_select_gun_start, "method 'click'");
    viewStart.setOnClickListener(new GunSelectStartClickListener(this, target));
    viewDuration = Utils.findRequiredView(source, R.id.tv_select_duration, "method 'click'");
    viewDuration.setOnClickListener(new GunSelectDurationClickListener(this, target));
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws, because target is cleared here first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the views stop holding this binding and, through it, the activity.
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewDuration.setOnClickListener(null);
    viewDuration = null;

    super.unbind();
  }
}
