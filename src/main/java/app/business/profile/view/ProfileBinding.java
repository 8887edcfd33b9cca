/*
 * Keeps the UserInfoAc it was built with in a public final field; this class overrides none of the
 * listener's methods.
 */
package app.business.profile.view;

import com.elnevik.xqc.TabMy.ModuleSetting.Activity.UserInfoAc;

import app.ui.dialog.GenderSelectDialog;

/** The gender dialog's listener: the screen whose tv_gender shows the choice. */
public class ProfileBinding extends GenderSelectDialog.OnGenderSelectListener {

    public final UserInfoAc activity;

    public ProfileBinding(UserInfoAc activity) {
        this.activity = activity;
    }
}
