/*
 * Plain screen titled 网约车认证 with a static start helper; all of its content comes from PlainAc.
 */
package com.elnevik.xqc.TabMy.ModuleCarAuth.Activity;

import android.app.Activity;

import com.elnevik.xqc.Base.PlainAc;

import core.tools.android.activity.ActivityUtils;

public class OnlineCarAuthStatusAc extends PlainAc {

    public OnlineCarAuthStatusAc() {
        super("网约车认证");
    }

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, OnlineCarAuthStatusAc.class);
    }
}
