/*
 * Handles a click by starting RechargeForSpeedChargeAc from the stored activity and then
 * dismissing the charge dialog.
 */
package app.charge.listener;

import android.app.Activity;
import android.view.View;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeBaseAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.RechargeForSpeedChargeAc;

import app.main.modules.charge.module.dialog.ChargeDialog;

public class ActivityDismissClickListener implements View.OnClickListener {

    public final ChargeDialog dialog;
    public final Activity activity;

    public ActivityDismissClickListener(final ChargeBaseAc chargeActivity, final Activity activity, final ChargeDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The start call comes first, so the dialog is closed only after the new screen has been
        // requested.
        RechargeForSpeedChargeAc.start(activity);
        dialog.dismiss();
    }

}
