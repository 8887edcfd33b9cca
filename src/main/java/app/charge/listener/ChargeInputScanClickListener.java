/*
 * Wires one charge-by-input view, through ButterKnife's debounced listener, to the activity's
 * single click method.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByInputAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByInputAc_ViewBinding;

public class ChargeInputScanClickListener extends DebouncingOnClickListener {
    /**
     * The constructor ignores the binding and keeps only this activity, which stays reachable
     * while the view holds the listener.
     */
    public final ChargeByInputAc activity;

    public ChargeInputScanClickListener(ChargeByInputAc_ViewBinding binding, ChargeByInputAc activity) {
        this.activity = activity;
    }

    /**
     * Debounced handler. The view argument is what lets click tell this source apart from the
     * other six.
     */
    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
