/*
 * Stores the running Application in a static field for code without a Context, keeps the
 * last-loaded account amounts in static fields, and answers sign-in checks from the token saved in
 * UserPrefs.
 */
package com.elnevik.xqc;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import core.charging.client.common.prefs.UserPrefs;
import signin.SignIn;

public class XqcApplication extends Application {

    public static XqcApplication instance;

    /** The account's balance and vouchers, as last loaded. */
    public static Double acctAmount;
    public static Double voucherAmount;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** Signed in means a token is stored. */
    public static boolean isLogin() {
        // A missing token and an empty one both count as signed out.
        return !TextUtils.isEmpty(UserPrefs.getInstance().sp.getString("token", null));
    }

    /** True when signed in; otherwise false, and with toLogin the sign-in starts. */
    public static boolean checkLogin(Activity activity, boolean toLogin) {
        if (isLogin()) {
            return true;
        }
        if (toLogin) {
            SignIn.start(activity);
        }
        return false;
    }
}
