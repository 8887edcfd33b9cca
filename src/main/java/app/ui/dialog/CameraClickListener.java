/*
 * Handles a tap on the camera entry of the image dialog: it reports type 0 to the dialog's
 * listener, then dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

public class CameraClickListener implements View.OnClickListener {
    public final ImageSelectDialog dialog;

    public CameraClickListener(ImageSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // There is no null check, so the dialog's listener must be set before this tap.
        ImageSelectDialog.getListener(dialog).onSelect(0);
        dialog.dismiss();
    }
}
