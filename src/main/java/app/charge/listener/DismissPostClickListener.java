/*
 * Handles a click by closing the charge dialog and then queueing an optional follow-up task on the
 * charge activity's handler.
 */
package app.charge.listener;

import android.view.View;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeBaseAc;

import app.main.modules.charge.module.dialog.ChargeDialog;

public class DismissPostClickListener implements View.OnClickListener {

    public final ChargeBaseAc chargeActivity;
    public final ChargeDialog dialog;
    public final Runnable afterDismiss;


    public DismissPostClickListener(final ChargeBaseAc chargeActivity, final ChargeDialog dialog, final Runnable afterDismiss) {
        this.chargeActivity = chargeActivity;
        this.dialog = dialog;
        this.afterDismiss = afterDismiss;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The task is posted rather than run inside onClick, so it runs after the dismissal call
        // returns; a null task is skipped.
        if(afterDismiss != null) chargeActivity.handler.post(afterDismiss);
    }

}
