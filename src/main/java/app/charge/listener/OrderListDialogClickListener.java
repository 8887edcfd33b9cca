/*
 * Opens the order list screen from the charge dialog and then dismisses the dialog. The activity
 * passed in is the start context; the ChargeBaseAc argument is not stored.
 */
package app.charge.listener;

import android.app.Activity;
import android.view.View;

import com.elnevik.xqc.TabMy.ModuleOrder.Activity.OrderListAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeBaseAc;

import app.main.modules.charge.module.dialog.ChargeDialog;

public class OrderListDialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final ChargeDialog dialog;

    public OrderListDialogClickListener(ChargeBaseAc chargeBaseAc, Activity activity, ChargeDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        OrderListAc.start(activity);
        dialog.dismiss();
    }
}
