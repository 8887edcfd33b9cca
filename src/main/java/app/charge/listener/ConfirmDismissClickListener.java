/*
 * On click, dismisses the ChargeDialog and then, if onDismiss is set, posts it to the activity's
 * handler to run after the click finishes.
 */
package app.charge.listener;

import android.view.View;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeBaseAc;

import app.main.modules.charge.module.dialog.ChargeDialog;

public class ConfirmDismissClickListener implements View.OnClickListener {
    public final ChargeBaseAc activity;
    public final ChargeDialog dialog;
    public final Runnable onDismiss;

    public ConfirmDismissClickListener(ChargeBaseAc activity, ChargeDialog dialog, Runnable onDismiss) {
        this.activity = activity;
        this.dialog = dialog;
        this.onDismiss = onDismiss;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // With a null onDismiss the click only dismisses the dialog.
        if (this.onDismiss != null) {
            this.activity.handler.post(this.onDismiss);
        }
    }
}
