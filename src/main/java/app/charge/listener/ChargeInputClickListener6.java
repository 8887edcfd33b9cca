package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByInputAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByInputAc_ViewBinding;

public class ChargeInputClickListener6 extends DebouncingOnClickListener {
    public final ChargeByInputAc activity;

    public ChargeInputClickListener6(ChargeByInputAc_ViewBinding target2, ChargeByInputAc activity) {
        this.activity = activity;
    }

    /**
     * Identical to the other ChargeInputClickListener classes: debounced, and passes the view
     * straight to click.
     */
    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
