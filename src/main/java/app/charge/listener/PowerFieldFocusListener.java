/*
 * Switches to power mode when the power field gains focus, but only while that field has neither
 * text nor a hint. Focus on the field while it shows typed text or the power prompt leaves the
 * mode boxes untouched.
 */
package app.charge.listener;

import android.text.TextUtils;
import android.view.View;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeSettingAc;

public class PowerFieldFocusListener implements View.OnFocusChangeListener {
    public final ChargeSettingAc activity;

    public PowerFieldFocusListener(ChargeSettingAc activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus
                && TextUtils.isEmpty(activity.et_charge_setting_power.getText().toString())
                && TextUtils.isEmpty(activity.et_charge_setting_power.getHint().toString())) {
            activity.cb_charge_setting_none.setChecked(false);
            activity.cb_charge_setting_time.setChecked(false);
            activity.cb_charge_setting_money.setChecked(false);
            activity.cb_charge_setting_power.setChecked(true);
        }
    }
}
