/*
 * Confirm dialog on the dialog_confirm layout; callers set the message and onConfirm, or use
 * showMessage for a one-button notice.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.oevcarar.oevcarar.R;

/** A message with cancel and confirm; confirm runs onConfirm, then both close the dialog. */
public class ConfirmDialog extends Dialog {

    /**
     * Read at click time, so it may be set any time before the tap; left null, confirm only closes
     * the dialog.
     */
    public Runnable onConfirm;
    private final TextView messageView;

    public ConfirmDialog(Context context) {
        super(context);
        // Must come before setContentView, because the platform refuses window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        messageView = findViewById(R.id.tv_dialog_message);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            // The dialog is closed before onConfirm runs, so the callback always finds it
            // dismissed.
            dismiss();
            if (onConfirm != null) {
                onConfirm.run();
            }
        });
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /** Shows a notice that only needs to be acknowledged. */
    public static ConfirmDialog showMessage(Activity activity, String message) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setMessage(message);
        // Only confirm is left, and with onConfirm still null it just closes the notice.
        dialog.findViewById(R.id.tv_dialog_cancel).setVisibility(View.GONE);
        dialog.show();
        return dialog;
    }
}
