/*
 * Forwards taps on one charge-by-input view to ChargeByInputAc.click, with ButterKnife deciding
 * when a tap counts.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByInputAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByInputAc_ViewBinding;

public class ChargeInputFlashlightClickListener extends DebouncingOnClickListener {
    /**
     * Set once in the constructor and never reassigned; the activity is this listener's only
     * state.
     */
    public final ChargeByInputAc activity;

    public ChargeInputFlashlightClickListener(ChargeByInputAc_ViewBinding binding, ChargeByInputAc activity) {
        this.activity = activity;
    }

    /**
     * Forwards to ChargeByInputAc.click with the clicked view. Repeat taps inside the debounce
     * window are dropped.
     */
    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
