/*
 * Forwards clicks on the charge settings screen to the activity's click(View); the debouncing base
 * class drops rapid repeat clicks before doClick runs. The binding parameter is accepted but not
 * stored.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeSettingAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeSettingAc_ViewBinding;

public class ChargeSettingClickListener extends DebouncingOnClickListener {
    public final ChargeSettingAc activity;

    public ChargeSettingClickListener(ChargeSettingAc_ViewBinding parent, ChargeSettingAc activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.click(v);
    }
}
