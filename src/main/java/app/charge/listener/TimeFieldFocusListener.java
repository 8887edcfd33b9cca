/*
 * When the time field gains focus, the other three mode boxes are cleared and the time box is
 * checked. Unlike the power field, this happens whatever text or hint the field already has.
 */
package app.charge.listener;

import android.view.View;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeSettingAc;

public class TimeFieldFocusListener implements View.OnFocusChangeListener {
    public final ChargeSettingAc activity;

    public TimeFieldFocusListener(ChargeSettingAc activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.cb_charge_setting_none.setChecked(false);
            activity.cb_charge_setting_power.setChecked(false);
            activity.cb_charge_setting_money.setChecked(false);
            activity.cb_charge_setting_time.setChecked(true);
        }
    }
}
