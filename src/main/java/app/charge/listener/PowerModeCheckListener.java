/*
 * Keeps the power charge mode exclusive among the four mode boxes. Checking it clears the other
 * three boxes and sets the shared request to chargeType "1" with minutes and money nulled. It also
 * empties the time and money fields and gives the power field its prompt hint. If it is unchecked
 * while no other box is checked, it checks itself again, so this change never leaves all four
 * unchecked.
 */
package app.charge.listener;

import android.widget.CompoundButton;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeSettingAc;

import app.charge.model.ChargeOrderRequest;

public class PowerModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ChargeSettingAc activity;

    public PowerModeCheckListener(ChargeSettingAc activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


        if (isChecked) {
            activity.cb_charge_setting_none.setChecked(false);
            activity.cb_charge_setting_time.setChecked(false);
            activity.cb_charge_setting_money.setChecked(false);

            // request.power is not reset here, so a value stored earlier stays on the request.
            ChargeOrderRequest request = activity.chargeRequest;
            request.chargeType = "1";
            request.minutes = null;
            request.money = null;


            activity.et_charge_setting_power.setHint("请输入充电量");
            activity.et_charge_setting_time.setText("");
            activity.et_charge_setting_time.setHint("");
            activity.et_charge_setting_money.setText("");
            activity.et_charge_setting_money.setHint("");
        } else if (!activity.cb_charge_setting_none.isChecked() && !activity.cb_charge_setting_time.isChecked() && !activity.cb_charge_setting_money.isChecked()) {
            activity.cb_charge_setting_power.setChecked(true);
        }

    }
}
