/*
 * getDecorView creates the window's view if needed, so the view is ready to post to as soon as the
 * host is built.
 */
package app.main.modules.charge.module.dialog;

import android.app.Dialog;
import android.view.View;

/** A shown dialog and its window's view, which the dialog's buttons post their delayed work on. */
public class ChargeViewHost {

    public final Dialog dialog;
    public final View view;

    public ChargeViewHost(Dialog dialog) {
        this.dialog = dialog;
        this.view = dialog.getWindow().getDecorView();
    }
}
