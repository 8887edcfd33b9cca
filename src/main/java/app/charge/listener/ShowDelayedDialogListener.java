package app.charge.listener;

import android.view.View;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeBaseAc;

import app.main.modules.charge.module.dialog.ChargeViewHost;
import app.main.modules.charge.module.dialog.ViewHostUpdater;

public class ShowDelayedDialogListener implements View.OnClickListener {
    public final ChargeBaseAc activity;
    public final ChargeViewHost handler;
    public final Runnable onDone;

    public ShowDelayedDialogListener(ChargeBaseAc activity,
                                     ChargeViewHost handler, Runnable onDone) {
        this.activity = activity;
        this.handler = handler;
        this.onDone = onDone;
    }

    @Override
    public void onClick(View v) {
        // The view update is delayed 250 ms, while onDone is posted with no delay. A null onDone
        // is skipped, and no dialog is dismissed here.
        this.handler.view.postDelayed(new ViewHostUpdater(handler), 250L);
        if (this.onDone != null) {
            this.activity.handler.post(this.onDone);
        }
    }
}
