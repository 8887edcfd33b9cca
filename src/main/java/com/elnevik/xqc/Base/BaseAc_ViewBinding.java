/*
 * Sets BaseAc's title bar fields from the given source view and wires the back button; unbind
 * clears the fields and the target.
 */
package com.elnevik.xqc.Base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oevcarar.oevcarar.R;

/** Binds the title bar that most screens include; a screen without one leaves the fields null. */
public class BaseAc_ViewBinding implements Unbinder {
  private BaseAc target;

  public BaseAc_ViewBinding(BaseAc target, View source) {
    this.target = target;

    target.tv_center = Utils.findOptionalViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    // Looked up directly, so ib_left may be any view type, and null when absent.
    target.ib_left = source.findViewById(R.id.ib_left);
    target.tv_right = Utils.findOptionalViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    if (target.ib_left != null) target.ib_left.setOnClickListener(v -> target.finish()); // back, unless the screen sets its own
  }

  @Override
  public void unbind() {
    BaseAc target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_center = null;
    target.ib_left = null;
    target.tv_right = null;
  }
}
