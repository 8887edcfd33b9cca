/*
 * The isShowing check makes a late or repeated run harmless, for example after a second tap or
 * after the dialog was closed some other way.
 */
package app.main.modules.charge.module.dialog;

/** Closes the host's dialog if it is still showing; posted a little after a tap, so the press shows first. */
public class ViewHostUpdater implements Runnable {

    private final ChargeViewHost host;

    public ViewHostUpdater(ChargeViewHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.dialog.isShowing()) {
            host.dialog.dismiss();
        }
    }
}
