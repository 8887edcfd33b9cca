package app.charge.listener;

import android.view.View;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeBaseAc;

import app.main.modules.charge.module.dialog.ChargeViewHost;
import app.main.modules.charge.module.dialog.ViewHostUpdater;

/**
 * Dismisses the view host's dialog 250 ms later on the view, and posts an optional follow-up on
 * the activity handler.
 */
public class DelayedPostClickListener implements View.OnClickListener {

    public final ChargeBaseAc chargeActivity;
    public final ChargeViewHost viewHost;
    public final Runnable afterClick;

    public DelayedPostClickListener(final ChargeBaseAc chargeActivity, final ChargeViewHost viewHost, final Runnable afterClick) {
        this.chargeActivity = chargeActivity;
        this.viewHost = viewHost;
        this.afterClick = afterClick;
    }

    @Override
    public void onClick(View v) {
        viewHost.view.postDelayed(new ViewHostUpdater(viewHost), 250L);
        // This is queued with no delay, so it is not held back by the 250 ms dismissal; null skips
        // it.
        if(afterClick != null) chargeActivity.handler.post(afterClick);
    }

}
