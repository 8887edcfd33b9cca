package app.charge.listener;

import android.view.View;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeBaseAc;

import app.main.modules.charge.module.dialog.ChargeDialog;

public class RefundDialogListener implements View.OnClickListener {
    public final ChargeBaseAc activity;
    public final ChargeDialog dialog;

    public RefundDialogListener(ChargeBaseAc activity, ChargeDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The refund starts with the current chargeSetBean before the dialog closes. Any result is
        // handled outside this listener.
        this.activity.presenter.refund(this.activity.chargeSetBean);
        this.dialog.dismiss();
    }
}
