/*
 * Edits a ChargeOrderRequest passed in as "chargeSetBean". onCreate copies its power, minutes and
 * money into the three fields, attaches the mode and focus listeners, and checks the boxes that
 * match doubleGuns and chargeType. click reads the field that chargeType names, stores the parsed
 * number on the request, saves the request as JSON in ChargePrefs and returns it to the caller.
 * Both methods work on the one chargeRequest object, so chargeType must stay in step with the
 * checked limit for confirm to read the right field.
 */
package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.elnevik.xqc.Base.BaseAc;
import com.google.gson.Gson;
import com.oevcarar.oevcarar.R;

import app.charge.listener.DoubleGunModeCheckListener;
import app.charge.listener.MoneyFieldFocusListener;
import app.charge.listener.MoneyModeCheckListener;
import app.charge.listener.NoneModeCheckListener;
import app.charge.listener.OneGunModeCheckListener;
import app.charge.listener.PowerFieldFocusListener;
import app.charge.listener.PowerModeCheckListener;
import app.charge.listener.TimeFieldFocusListener;
import app.charge.listener.TimeModeCheckListener;
import app.charge.model.ChargeOrderRequest;
import app.main.modules.base.widget.ToastUtil;
import core.charging.client.common.prefs.ChargePrefs;
import core.tools.android.activity.ActivityUtils;

/**
 * 充电设置: one gun with one limit (none, energy, time or money), or two guns. Confirming returns
 * the setting as "chargeSettingData" and keeps it as "charge_setting" for the next scan screen.
 */
public class ChargeSettingAc extends BaseAc {

    /**
     * The same object that came in the intent is edited and then returned. Its power, minutes and
     * money may be null, meaning unset.
     */
    public ChargeOrderRequest chargeRequest;

    /**
     * These fields are filled by ChargeSettingAc_ViewBinding; onCreate uses them directly, so they
     * must be bound before it reaches them.
     */
    public View ll_model_one_gun;
    public CheckBox cb_mode_one_gun;
    public CheckBox cb_mode_double_gun;
    public CheckBox cb_charge_setting_none;
    public CheckBox cb_charge_setting_power;
    public CheckBox cb_charge_setting_time;
    public CheckBox cb_charge_setting_money;
    public EditText et_charge_setting_power;
    public EditText et_charge_setting_time;
    public EditText et_charge_setting_money;

    public static void start(Activity activity, ChargeOrderRequest reqStartChargeBean, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChargeSettingAc.class).putExtra("chargeSetBean", reqStartChargeBean), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charge_setting_ac);
        tv_center.setText("充电设置");
        chargeRequest = (ChargeOrderRequest) ActivityUtils.getExtra(this, "chargeSetBean");
        // A null value shows as an empty field rather than the text null.
        et_charge_setting_power.setText(chargeRequest.power == null ? "" : String.valueOf(chargeRequest.power));
        et_charge_setting_time.setText(chargeRequest.minutes == null ? "" : String.valueOf(chargeRequest.minutes));
        et_charge_setting_money.setText(chargeRequest.money == null ? "" : String.valueOf(chargeRequest.money));

        // Listeners go on before any box is checked, so the setChecked calls below reach them just
        // as a tap would.
        cb_mode_one_gun.setOnCheckedChangeListener(new OneGunModeCheckListener(this));
        cb_mode_double_gun.setOnCheckedChangeListener(new DoubleGunModeCheckListener(this));
        cb_charge_setting_none.setOnCheckedChangeListener(new NoneModeCheckListener(this));
        cb_charge_setting_power.setOnCheckedChangeListener(new PowerModeCheckListener(this));
        cb_charge_setting_time.setOnCheckedChangeListener(new TimeModeCheckListener(this));
        cb_charge_setting_money.setOnCheckedChangeListener(new MoneyModeCheckListener(this));
        et_charge_setting_power.setOnFocusChangeListener(new PowerFieldFocusListener(this));
        et_charge_setting_time.setOnFocusChangeListener(new TimeFieldFocusListener(this));
        et_charge_setting_money.setOnFocusChangeListener(new MoneyFieldFocusListener(this));

        // Boolean.TRUE.equals treats a null doubleGuns as one gun. With two guns no limit box is
        // checked, and the method ends here.
        if (Boolean.TRUE.equals(chargeRequest.doubleGuns)) {
            cb_mode_double_gun.setChecked(true);
            return;
        }
        cb_mode_one_gun.setChecked(true);
        // chargeType "1" is energy, "2" time and "3" money; null or any other value falls to none.
        // For example, "2" checks cb_charge_setting_time.
        CheckBox mode = "1".equals(chargeRequest.chargeType) ? cb_charge_setting_power
                : "2".equals(chargeRequest.chargeType) ? cb_charge_setting_time
                : "3".equals(chargeRequest.chargeType) ? cb_charge_setting_money : cb_charge_setting_none;
        mode.setChecked(true);
    }

    /** 确定: takes the chosen limit's value, then returns and keeps the setting. */
    public void click(View v) {
        // The field is chosen from chargeType, not from the boxes. For none there is no field, so
        // the request goes back with its values unchanged.
        EditText field = "1".equals(chargeRequest.chargeType) ? et_charge_setting_power
                : "2".equals(chargeRequest.chargeType) ? et_charge_setting_time
                : "3".equals(chargeRequest.chargeType) ? et_charge_setting_money : null;
        if (field != null) {
            String text = field.getText().toString().trim();
            // Blank input stops here and shows the field's own hint as the message, leaving the
            // screen open.
            if (TextUtils.isEmpty(text)) {
                ToastUtil.show(this, field.getHint().toString());
                return;
            }
            // Power takes a decimal ("7.5" becomes 7.5), while time and money take whole numbers.
            // Text that valueOf cannot parse throws NumberFormatException.
            if (field == et_charge_setting_power) {
                chargeRequest.power = Double.valueOf(text);
            } else if (field == et_charge_setting_time) {
                chargeRequest.minutes = Integer.valueOf(text);
            } else {
                chargeRequest.money = Integer.valueOf(text);
            }
        }
        // The setting is saved before the result is set, so it is kept even after this screen
        // closes.
        ChargePrefs.getInstance().put("charge_setting", new Gson().toJson(chargeRequest));
        setResult(RESULT_OK, new Intent().putExtra("chargeSettingData", chargeRequest));
        finish();
    }
}
