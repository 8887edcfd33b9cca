/*
 * Check listener that puts ChargeSettingAc into one-gun mode: it shows the one-gun panel and sets
 * chargeRequest.doubleGuns to false.
 */
package app.charge.listener;

import android.view.View;
import android.widget.CompoundButton;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeSettingAc;

public class OneGunModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ChargeSettingAc activity;

    public OneGunModeCheckListener(ChargeSettingAc activity) {
        this.activity = activity;
    }

    /**
     * Keeps one of the two gun-mode boxes checked. Checking one-gun clears double-gun, and
     * unchecking it with neither checked re-checks it.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            // Unlike double-gun mode, this leaves cb_charge_setting_none as it was.
            activity.ll_model_one_gun.setVisibility(View.VISIBLE);
            activity.cb_mode_double_gun.setChecked(false);
            activity.chargeRequest.doubleGuns = false;
        } else if (!activity.cb_mode_double_gun.isChecked()) {
            // Re-checking fires the box's check listeners again with isChecked true, so a listener
            // on it takes the checked branch.
            activity.cb_mode_one_gun.setChecked(true);
        }

    }
}
