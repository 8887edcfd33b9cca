/*
 * Sends debounced taps from one charge-by-input view to ChargeByInputAc.click, the same method the
 * other ChargeInput listeners reach.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByInputAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByInputAc_ViewBinding;

public class ChargeInputStartClickListener extends DebouncingOnClickListener {
    public final ChargeByInputAc activity;

    public ChargeInputStartClickListener(ChargeByInputAc_ViewBinding binding, ChargeByInputAc activity) {
        this.activity = activity;
    }

    /**
     * Debounced click routed to ChargeByInputAc.click. Behaviour depends only on the view passed
     * in.
     */
    @Override
    public void doClick(View view) {
        // Because ButterKnife's debounce flag is static, a tap on another debounced view in the
        // same frame suppresses this one.
        this.activity.click(view);
    }
}
