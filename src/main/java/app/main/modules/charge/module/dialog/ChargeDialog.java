/*
 * Builds a dialog without a title from the charge layout; callers chain addButton for each choice,
 * then show it. Back and outside taps do not close it, so every button's listener must dismiss it,
 * for example through ViewHostUpdater.
 */
package app.main.modules.charge.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oevcarar.oevcarar.R;

/** The charge screens' dialog: a message over a row of buttons; each button's listener decides what a tap does. */
public class ChargeDialog extends Dialog {

    public final TextView messageView;
    private final LinearLayout buttons;

    public ChargeDialog(Context context, String message) {
        super(context);
        // This must come before setContentView, because asking for a window feature after content
        // has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_charge);
        setCancelable(false);
        messageView = findViewById(R.id.tv_charge_dialog_message);
        buttons = findViewById(R.id.ll_charge_dialog_buttons);
        messageView.setText(message);
    }

    public ChargeDialog addButton(String text, View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(getContext().getResources().getColor(R.color.c_theme));
        button.setOnClickListener(listener);
        // A width of 0 with weight 1 splits the row evenly: two buttons take half each, three take
        // a third each.
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return this;
    }
}
