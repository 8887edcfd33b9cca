/*
 * Keeps the time charge mode exclusive among the four mode boxes. Checking it clears the other
 * three boxes and sets the shared request to chargeType "2" with power and money nulled. It also
 * empties the power and money fields and gives the time field its prompt hint. If it is unchecked
 * while no other box is checked, it checks itself again, so this change never leaves all four
 * unchecked.
 */
package app.charge.listener;

import android.widget.CompoundButton;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeSettingAc;

import app.charge.model.ChargeOrderRequest;

public class TimeModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ChargeSettingAc activity;

    public TimeModeCheckListener(ChargeSettingAc activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            activity.cb_charge_setting_none.setChecked(false);
            activity.cb_charge_setting_power.setChecked(false);
            activity.cb_charge_setting_money.setChecked(false);

            // request.minutes is not reset here, so a value stored earlier stays on the request.
            ChargeOrderRequest request = activity.chargeRequest;
            request.chargeType = "2";
            request.power = null;
            request.money = null;


            activity.et_charge_setting_time.setHint("请输入充电时间");
            activity.et_charge_setting_power.setText("");
            activity.et_charge_setting_power.setHint("");
            activity.et_charge_setting_money.setText("");
            activity.et_charge_setting_money.setHint("");
        } else if (!activity.cb_charge_setting_none.isChecked() && !activity.cb_charge_setting_power.isChecked() && !activity.cb_charge_setting_money.isChecked()) {
            activity.cb_charge_setting_time.setChecked(true);
        }

    }
}
