/*
 * Handles a tap on the female option: it writes 女 into the profile screen's gender text, then
 * dismisses. The dialog's listener must be a ProfileBinding, or the cast throws.
 */
package app.ui.dialog;

import android.view.View;

import app.business.profile.view.ProfileBinding;

public class FemaleClickListener implements View.OnClickListener {

    public final GenderSelectDialog dialog;

    public FemaleClickListener(GenderSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ((ProfileBinding)GenderSelectDialog.getListener(dialog)).activity.tv_gender.setText("女");
        dialog.dismiss();
    }
}
