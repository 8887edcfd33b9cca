/*
 * Opens a PlainAc titled 设置 that has no content of its own; start launches it from any activity
 * through ActivityUtils.
 */
package com.elnevik.xqc.TabMy.ModuleSetting.Activity;

import android.app.Activity;

import com.elnevik.xqc.Base.PlainAc;

import core.tools.android.activity.ActivityUtils;

public class SettingAc extends PlainAc {

    public SettingAc() {
        super("设置");
    }

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, SettingAc.class);
    }
}
