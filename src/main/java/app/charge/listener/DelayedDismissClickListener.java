/*
 * Click handler that schedules a ViewHostUpdater for the view host 250 ms ahead and hands an
 * optional follow-up to the activity's handler.
 */
package app.charge.listener;

import android.view.View;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeBaseAc;

import app.main.modules.charge.module.dialog.ChargeViewHost;
import app.main.modules.charge.module.dialog.ViewHostUpdater;

public class DelayedDismissClickListener implements View.OnClickListener {
    public final ChargeBaseAc activity;
    public final ChargeViewHost viewHost;
    /**
     * May be null; then a click only schedules the update.
     */
    public final Runnable onDone;

    public DelayedDismissClickListener(ChargeBaseAc activity,
                                     ChargeViewHost viewHost, Runnable onDone) {
        this.activity = activity;
        this.viewHost = viewHost;
        this.onDone = onDone;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed 250 ms later, while onDone is posted with no delay. A null onDone
        // is skipped.
        this.viewHost.view.postDelayed(new ViewHostUpdater(viewHost), 250L);
        if (this.onDone != null) {
            // Posted rather than run inline, so onDone never executes inside this onClick.
            this.activity.handler.post(this.onDone);
        }
    }
}
