/*
 * Lets ButterKnife wire one view of the charge detail screen to ChargeDetailAc through its
 * debounced listener base.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeDetailAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeDetailAc_ViewBinding;

/**
 * Debounced click forwarder for the charge detail screen; every click goes to the activity's
 * click(v), and the binding is not kept.
 */
public class ChargeDetailStopClickListener extends DebouncingOnClickListener {
    public final ChargeDetailAc activity;

    public ChargeDetailStopClickListener(ChargeDetailAc_ViewBinding binding, ChargeDetailAc activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // ButterKnife's debounce flag is shared by every DebouncingOnClickListener, so a tap here
        // also blocks other debounced views until it resets.
        activity.click(v);
    }
}
