/*
 * One of several near-identical adapters that let ButterKnife bind a charge detail view to
 * ChargeDetailAc.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeDetailAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeDetailAc_ViewBinding;

/**
 * Forwards debounced taps to ChargeDetailAc.click(v), so all routing by view happens in the
 * activity.
 */
public class ChargeDetailPromptClickListener extends DebouncingOnClickListener {
    public final ChargeDetailAc activity;

    public ChargeDetailPromptClickListener(ChargeDetailAc_ViewBinding binding, ChargeDetailAc activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The view goes through unchanged, since it is the only thing click has to tell the tapped
        // control apart.
        activity.click(v);
    }
}
