/*
 * Adapter from a ButterKnife-bound view on the charge-by-input screen to ChargeByInputAc's shared
 * click method.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByInputAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByInputAc_ViewBinding;

public class ChargeInputFastChargeClickListener extends DebouncingOnClickListener {
    public final ChargeByInputAc activity;

    public ChargeInputFastChargeClickListener(ChargeByInputAc_ViewBinding binding, ChargeByInputAc activity) {
        this.activity = activity;
    }

    /**
     * Same forwarding as ChargeInputBackClickListener. Each bound view gets its own instance, but all
     * of them reach click.
     */
    @Override
    public void doClick(View view) {
        // Reached only through the base class's final onClick, which skips the call while its
        // shared debounce flag is down.
        this.activity.click(view);
    }
}
