/*
 * Adapter that connects one view on the gun selection screen to ChargeSelectGunAc through
 * ButterKnife.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeSelectGunAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeSelectGunAc_ViewBinding;

/**
 * Debounced click forwarder that sends every click to ChargeSelectGunAc.click(v) for routing by
 * view.
 */
public class GunSelectStartClickListener extends DebouncingOnClickListener {
    /**
     * The only state; the constructor drops its binding argument, so the listener holds just the
     * activity.
     */
    public final ChargeSelectGunAc activity;

    public GunSelectStartClickListener(ChargeSelectGunAc_ViewBinding binding, ChargeSelectGunAc activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.click(v);
    }
}
