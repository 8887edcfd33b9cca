package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByInputAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByInputAc_ViewBinding;

public class ChargeInputClickListener extends DebouncingOnClickListener {
    public final ChargeByInputAc activity;

    public ChargeInputClickListener(ChargeByInputAc_ViewBinding target2, ChargeByInputAc activity) {
        this.activity = activity;
    }

    /**
     * Debounced click that passes the clicked view to ChargeByInputAc.click. The binding argument
     * is not stored.
     */
    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
