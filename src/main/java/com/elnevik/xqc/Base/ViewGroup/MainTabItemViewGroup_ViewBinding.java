/*
 * Wires the two child views of a MainTabItemViewGroup into its fields and clears them again on
 * unbind.
 */
package com.elnevik.xqc.Base.ViewGroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oevcarar.oevcarar.R;

public class MainTabItemViewGroup_ViewBinding implements Unbinder {
  public MainTabItemViewGroup target;

  public MainTabItemViewGroup_ViewBinding(MainTabItemViewGroup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of the wrong type, and its message
    // quotes the given field description.
    target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainTabItemViewGroup target = this.target;
    // Because target is nulled below, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bottom = null;
    target.iv_icon = null;
  }
}
