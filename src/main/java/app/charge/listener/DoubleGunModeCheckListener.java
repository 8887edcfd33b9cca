/*
 * Check listener that puts ChargeSettingAc into double-gun mode; it touches the one-gun panel,
 * both mode boxes, the none setting and chargeRequest.
 */
package app.charge.listener;

import android.view.View;
import android.widget.CompoundButton;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeSettingAc;

public class DoubleGunModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ChargeSettingAc activity;

    public DoubleGunModeCheckListener(ChargeSettingAc activity) {
        this.activity = activity;
    }

    /**
     * Checking double-gun hides the one-gun options, forces charge setting to none and sets
     * doubleGuns. Unchecking both re-checks double-gun.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.ll_model_one_gun.setVisibility(View.GONE);
            activity.cb_mode_one_gun.setChecked(false);
            // Double-gun mode always forces the none setting, whatever was chosen before.
            activity.cb_charge_setting_none.setChecked(true);
            activity.chargeRequest.doubleGuns = true;
        } else if (!activity.cb_mode_one_gun.isChecked()) {
            activity.cb_mode_double_gun.setChecked(true);
        }
    }
}
