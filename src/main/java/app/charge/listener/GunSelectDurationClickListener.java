/*
 * Lets ButterKnife bind one gun-selection view to ChargeSelectGunAc.click through its debounced
 * base class.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeSelectGunAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeSelectGunAc_ViewBinding;

/**
 * Passes debounced taps to ChargeSelectGunAc.click(v); the binding parameter is not stored.
 */
public class GunSelectDurationClickListener extends DebouncingOnClickListener {
    public final ChargeSelectGunAc activity;

    public GunSelectDurationClickListener(ChargeSelectGunAc_ViewBinding binding, ChargeSelectGunAc activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The base class's onClick is final, so this is the only hook, and it passes the view
        // through unchanged.
        activity.click(v);
    }
}
