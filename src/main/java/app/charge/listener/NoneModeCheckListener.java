/*
 * Handles the "none" box among the four charge mode boxes. Checking it clears the other three
 * boxes, sets chargeType to an empty string and nulls power, minutes and money on the shared
 * request. It also blanks the text and hint of all three input fields. If it is unchecked while
 * the other three are also unchecked, it checks itself again, so the row does not end with no mode
 * selected.
 */
package app.charge.listener;

import android.widget.CompoundButton;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeSettingAc;

import app.charge.model.ChargeOrderRequest;

public class NoneModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ChargeSettingAc activity;

    public NoneModeCheckListener(ChargeSettingAc activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            activity.cb_charge_setting_power.setChecked(false);
            activity.cb_charge_setting_time.setChecked(false);
            activity.cb_charge_setting_money.setChecked(false);

            ChargeOrderRequest request = activity.chargeRequest;
            // Unlike the other modes, this branch clears all three limit values, because no limit
            // field applies.
            request.chargeType = "";
            request.power = null;
            request.minutes = null;
            request.money = null;

            activity.et_charge_setting_power.setText("");
            activity.et_charge_setting_power.setHint("");
            activity.et_charge_setting_time.setText("");
            activity.et_charge_setting_time.setHint("");
            activity.et_charge_setting_money.setText("");
            activity.et_charge_setting_money.setHint("");
        } else if (!activity.cb_charge_setting_power.isChecked() && !activity.cb_charge_setting_time.isChecked() && !activity.cb_charge_setting_money.isChecked()) {
            activity.cb_charge_setting_none.setChecked(true);
        }

    }
}
