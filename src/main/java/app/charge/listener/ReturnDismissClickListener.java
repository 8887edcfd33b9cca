/*
 * Dismisses the ChargeDialog on click, then queues onDismiss on the activity's handler when one
 * was given, so it runs after the click returns.
 */
package app.charge.listener;

import android.view.View;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeBaseAc;

import app.main.modules.charge.module.dialog.ChargeDialog;

public class ReturnDismissClickListener implements View.OnClickListener {
    public final ChargeBaseAc activity;
    public final ChargeDialog dialog;
    public final Runnable onDismiss;

    public ReturnDismissClickListener(ChargeBaseAc activity, ChargeDialog dialog, Runnable onDismiss) {
        this.activity = activity;
        this.dialog = dialog;
        this.onDismiss = onDismiss;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // Passing null for onDismiss makes the click only close the dialog.
        if (this.onDismiss != null) {
            this.activity.handler.post(this.onDismiss);
        }
    }
}
