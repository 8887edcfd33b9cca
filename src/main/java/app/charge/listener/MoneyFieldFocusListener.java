/*
 * When the money field gains focus, the money mode box is checked and the other three are cleared;
 * losing focus changes nothing.
 */
package app.charge.listener;

import android.view.View;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeSettingAc;

public class MoneyFieldFocusListener implements View.OnFocusChangeListener {
    public final ChargeSettingAc activity;

    public MoneyFieldFocusListener(ChargeSettingAc activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Money is checked last, after the other three are cleared, so it is the state left
            // once these calls return.
            activity.cb_charge_setting_none.setChecked(false);
            activity.cb_charge_setting_power.setChecked(false);
            activity.cb_charge_setting_time.setChecked(false);
            activity.cb_charge_setting_money.setChecked(true);
        }
    }
}
