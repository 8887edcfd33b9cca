/*
 * ChargeDetailController builds it with its own screen, so activity is that screen, while view
 * here is the controller, not a view.
 */
package app.main.modules.charge.module.presenter;

import android.app.Activity;

import app.main.modules.charge.module.controller.ChargeDetailController;

/**
 * Holds the activity that ChargeDetailController passes to NetUtil for each request.
 */
public class ChargeDetailPresenter {

    public Activity activity;
    public ChargeDetailController view;

    public ChargeDetailPresenter(Activity activity, ChargeDetailController view) {
        this.activity = activity;
        this.view = view;
    }
}
