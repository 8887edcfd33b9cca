/*
 * ButterKnife adapter that hands taps on one charge-by-input view to ChargeByInputAc.click.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByInputAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByInputAc_ViewBinding;

public class ChargeInputSettingClickListener extends DebouncingOnClickListener {
    public final ChargeByInputAc activity;

    public ChargeInputSettingClickListener(ChargeByInputAc_ViewBinding binding, ChargeByInputAc activity) {
        // Only the activity is stored and nothing here inspects the view, so all per-control
        // behaviour lives in the activity.
        this.activity = activity;
    }

    /**
     * Identical to the other ChargeInput click listeners: debounced, and passes the view
     * straight to click.
     */
    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
