/*
 * Keeps the money charge mode exclusive among the four mode boxes. Checking it clears the other
 * three boxes and sets the shared request to chargeType "3" with power and minutes nulled. It also
 * empties the power and time fields and gives the money field its prompt hint. If it is unchecked
 * while no other box is checked, it checks itself again, so this change never leaves all four
 * unchecked.
 */
package app.charge.listener;

import android.widget.CompoundButton;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeSettingAc;

import app.charge.model.ChargeOrderRequest;

public class MoneyModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ChargeSettingAc activity;

    public MoneyModeCheckListener(ChargeSettingAc activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


        if (isChecked) {
            activity.cb_charge_setting_none.setChecked(false);
            activity.cb_charge_setting_power.setChecked(false);
            activity.cb_charge_setting_time.setChecked(false);

            // request.money is not reset here, so an amount stored earlier stays on the request.
            ChargeOrderRequest request = activity.chargeRequest;
            request.chargeType = "3";
            request.power = null;
            request.minutes = null;

            activity.et_charge_setting_money.setHint("请输入充电金额");
            activity.et_charge_setting_power.setText("");
            activity.et_charge_setting_power.setHint("");
            activity.et_charge_setting_time.setText("");
            activity.et_charge_setting_time.setHint("");
        } else if (!activity.cb_charge_setting_none.isChecked() && !activity.cb_charge_setting_power.isChecked() && !activity.cb_charge_setting_time.isChecked()) {
            activity.cb_charge_setting_money.setChecked(true);
        }

    }
}
