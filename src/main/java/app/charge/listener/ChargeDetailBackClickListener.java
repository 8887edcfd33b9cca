/*
 * Binds one control on the charge detail screen to ChargeDetailAc's single click method through
 * ButterKnife's debounced base.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeDetailAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeDetailAc_ViewBinding;

/**
 * Passes debounced clicks straight to ChargeDetailAc.click(v); the view binding argument is only
 * there to match the constructor.
 */
public class ChargeDetailBackClickListener extends DebouncingOnClickListener {
    /**
     * A strong reference: the activity stays reachable for as long as the view keeps this
     * listener.
     */
    public final ChargeDetailAc activity;

    public ChargeDetailBackClickListener(ChargeDetailAc_ViewBinding binding, ChargeDetailAc activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.click(v);
    }
}
