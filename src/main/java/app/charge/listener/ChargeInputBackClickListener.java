/*
 * Binds one view of the charge-by-input screen to ChargeByInputAc.click via ButterKnife's
 * debounced listener.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByInputAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByInputAc_ViewBinding;

public class ChargeInputBackClickListener extends DebouncingOnClickListener {
    /**
     * The only state, and final, so an instance always targets the activity it was constructed
     * with.
     */
    public final ChargeByInputAc activity;

    public ChargeInputBackClickListener(ChargeByInputAc_ViewBinding binding, ChargeByInputAc activity) {
        this.activity = activity;
    }

    /**
     * Debounced click that passes the clicked view to ChargeByInputAc.click. The binding argument
     * is not stored.
     */
    @Override
    public void doClick(View view) {
        // ButterKnife's base onClick is final, so doClick is the only place to act on a tap.
        this.activity.click(view);
    }
}
