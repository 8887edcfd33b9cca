/*
 * Passes the confirm action of a RedInvoiceDialog to the activity's onDialogConfirm. The cancel
 * action has an empty body, so cancelling runs no code here.
 */
package app.charge.listener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeBaseAc;

import app.ui.dialog.RedInvoiceDialog;

public class ChargeBaseConfirmListener implements RedInvoiceDialog.OnActionListener {
    public final ChargeBaseAc activity;

    public ChargeBaseConfirmListener(ChargeBaseAc activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        this.activity.onDialogConfirm();
    }

    @Override
    public void onCancel() {
    }
}
