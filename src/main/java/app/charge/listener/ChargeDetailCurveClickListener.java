/*
 * Routes taps from one charge detail control into ChargeDetailAc.click, with ButterKnife filtering
 * rapid repeats first.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeDetailAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeDetailAc_ViewBinding;

public class ChargeDetailCurveClickListener extends DebouncingOnClickListener {
    /**
     * Public and final, and the only state, so an instance always serves the activity it was built
     * for.
     */
    public final ChargeDetailAc activity;

    public ChargeDetailCurveClickListener(ChargeDetailAc_ViewBinding binding, ChargeDetailAc activity) {
        this.activity = activity;
    }

    /**
     * Debounced handler passing the clicked view to ChargeDetailAc.click. The binding argument is
     * not stored.
     */
    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
