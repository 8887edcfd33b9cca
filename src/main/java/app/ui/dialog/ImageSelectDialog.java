/*
 * Offers a choice between camera and gallery. Each entry's click listener reports a type code to
 * OnImageSelectListener (0 for camera, 1 for gallery) and then dismisses. The dialog is
 * cancelable, so back or an outside tap closes it without any callback.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Window;

import com.oevcarar.oevcarar.R;

public class ImageSelectDialog extends Dialog {

    /**
     * Must be assigned before the user taps an entry, because the click handlers call it without a
     * null check.
     */
    public OnImageSelectListener listener;

    public ImageSelectDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.dialog_for_select_img);
        setCancelable(true);

        findViewById(R.id.tv_camare).setOnClickListener(new CameraClickListener(this));
        findViewById(R.id.tv_grally).setOnClickListener(new GalleryClickListener(this));
    }

    public static OnImageSelectListener getListener(ImageSelectDialog dialog) {
        return dialog.listener;
    }


    abstract public static class OnImageSelectListener{
        abstract public void onSelect(int type);
    }


}
