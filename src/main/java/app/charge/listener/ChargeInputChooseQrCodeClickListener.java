/*
 * Connects one charge-by-input control to ChargeByInputAc.click, using ButterKnife's debounced
 * base class.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByInputAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByInputAc_ViewBinding;

public class ChargeInputChooseQrCodeClickListener extends DebouncingOnClickListener {
    /**
     * Public final reference, so the listener keeps the activity reachable for as long as its view
     * holds it.
     */
    public final ChargeByInputAc activity;

    public ChargeInputChooseQrCodeClickListener(ChargeByInputAc_ViewBinding binding, ChargeByInputAc activity) {
        this.activity = activity;
    }

    /**
     * Debounced forward to click. Only the activity is kept; the generated binding object is
     * discarded.
     */
    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
