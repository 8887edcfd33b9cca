/*
 * Two-button dialog on the same dialog_confirm layout as ConfirmDialog, with the icon made
 * visible; callers fill the public messageText and iconImage and may relabel both buttons.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.oevcarar.oevcarar.R;

/** An icon, a message and two buttons that report to confirmListener, then close the dialog. */
public class RedInvoiceDialog extends Dialog {

    /**
     * Both callbacks run after the dialog has already closed.
     */
    public interface OnActionListener {
        void onConfirm();

        void onCancel();
    }

    public TextView messageText;
    public ImageView iconImage;
    public OnActionListener confirmListener;
    private final TextView cancelText;
    private final TextView confirmText;

    public RedInvoiceDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        messageText = findViewById(R.id.tv_dialog_message);
        iconImage = findViewById(R.id.iv_dialog_icon);
        // The icon is forced visible here, while ConfirmDialog, on the same layout, never touches
        // it.
        iconImage.setVisibility(View.VISIBLE);
        cancelText = findViewById(R.id.tv_dialog_cancel);
        confirmText = findViewById(R.id.tv_dialog_confirm);
        // Cancel reports too, so a listener can react to either choice; with no listener set, both
        // buttons only close.
        cancelText.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onCancel();
            }
        });
        confirmText.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
    }

    /**
     * Relabels a button without changing which callback it triggers.
     */
    public void setCancelText(String text) {
        cancelText.setText(text);
    }

    public void setConfirmText(String text) {
        confirmText.setText(text);
    }
}
