/*
 * Shows a fixed update-message dialog with two buttons exposed as public fields, so the caller
 * attaches their click handlers.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Window;
import android.widget.TextView;

import com.oevcarar.oevcarar.R;

public class UpdateMsgDialog extends Dialog{
    public TextView leftButton;
    public TextView rightButton;

    public UpdateMsgDialog(Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.dialog_for_update_msg);
        // Back presses and outside taps do not close this dialog, so one of the caller's button
        // handlers has to dismiss it.
        setCancelable(false);
        this.leftButton = findViewById(R.id.tv_left);
        this.rightButton = findViewById(R.id.tv_right);
    }
}
