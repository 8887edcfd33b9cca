package app.charge.listener;

import android.view.View;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeBaseAc;

import app.main.modules.charge.module.dialog.ChargeDialog;

public class RefundConfirmDialogListener implements View.OnClickListener {

    public final ChargeBaseAc activity;
    public final ChargeDialog dialog;

    public RefundConfirmDialogListener(ChargeBaseAc activity, ChargeDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Reads chargeSetBean at click time, so the refund uses whatever order the activity holds at
        // that moment.
        activity.presenter.refund(activity.chargeSetBean);
        dialog.dismiss();
    }
}
