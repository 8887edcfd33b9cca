/*
 * Shows a bottom sheet with a checkbox and a label for each gender. The checkbox and label of one
 * gender share a click listener, which writes that gender into the profile screen through the
 * dialog's listener and then closes the dialog. setGender syncs the two checkboxes with a current
 * value before the dialog is shown.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.oevcarar.oevcarar.R;

public class GenderSelectDialog extends Dialog {

    /**
     * Declares no methods, so it serves only as the listener's type; the click handlers cast it to
     * ProfileBinding to reach the screen.
     */
    abstract public static class OnGenderSelectListener{

    }

    public OnGenderSelectListener listener;
    /**
     * Field initializers run before the constructor body, so both click listeners already exist
     * when the constructor attaches them.
     */
    public View.OnClickListener maleClickListener = new MaleClickListener(this);


    public View.OnClickListener femaleClickListener = new FemaleClickListener(this);
    public CheckBox manCheckBox;
    public CheckBox womanCheckBox;
    public GenderSelectDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.dialog_for_select_sex);
        manCheckBox = findViewById(R.id.cb_man);
        womanCheckBox = findViewById(R.id.cb_woman);
        setCancelable(true);
        manCheckBox.setOnClickListener(maleClickListener);
        findViewById(R.id.tv_man).setOnClickListener(maleClickListener);
        womanCheckBox.setOnClickListener(femaleClickListener);
        findViewById(R.id.tv_women).setOnClickListener(femaleClickListener);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Only exactly 男 or 女 checks a box; any other value clears both. Because equals is called on
     * the literal, null is accepted and also clears both.
     */
    public void setGender(String gender) {
        if("男".equals(gender)) {
            this.manCheckBox.setChecked(true);
            this.womanCheckBox.setChecked(false);
        } else if("女".equals(gender)) {
            this.manCheckBox.setChecked(false);
            this.womanCheckBox.setChecked(true);
        } else {
            this.manCheckBox.setChecked(false);
            this.womanCheckBox.setChecked(false);
        }

    }

    /**
     * Gives the separate click-listener classes access to the listener this dialog holds.
     */
    public static OnGenderSelectListener getListener(GenderSelectDialog dialog) {
        return dialog.listener;
    }
}
