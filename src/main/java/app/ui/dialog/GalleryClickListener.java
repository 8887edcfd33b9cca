/*
 * Handles a tap on the gallery entry: it reports type 1 to the image dialog's listener, then
 * dismisses.
 */
package app.ui.dialog;

import android.view.View;

public class GalleryClickListener implements View.OnClickListener {
    public final ImageSelectDialog dialog;

    public GalleryClickListener(ImageSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ImageSelectDialog.getListener(dialog).onSelect(1);
        dialog.dismiss();
    }
}
