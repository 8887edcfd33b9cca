/*
 * Base screen whose fields are filled by the Butter Knife binding and which has one lazily created
 * progress dialog shared by showLoading and hideLoading.
 */
package com.elnevik.xqc.Base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: the title bar views and a loading state. setContentView binds the
 * screen's views with Butter Knife, so subclasses never call bind themselves.
 */
public class BaseAc extends Activity {

    public TextView tv_center;
    public View ib_left;
    public TextView tv_right;

    private ProgressDialog loadingDialog;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binds right after the layout is set, so fields such as tv_center are ready as soon as
        // setContentView returns.
        ButterKnife.bind(this);
    }

    public void showLoading() {
        showLoading(true);
    }

    /**
     * The dialog is made once and reused; cancelable is reset on every call, so the latest caller
     * decides whether back can dismiss it.
     */
    public void showLoading(boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中…");
        }
        loadingDialog.setCancelable(cancelable);
        // Never shown over a finishing activity, and never shown twice when calls overlap.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closed before the activity goes away, so its window is not left attached to a destroyed
        // activity.
        hideLoading();
        super.onDestroy();
    }
}
