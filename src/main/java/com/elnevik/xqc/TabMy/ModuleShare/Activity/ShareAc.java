/*
 * A PlainAc titled 推荐好友 that has no content of its own; start opens it through ActivityUtils.
 */
package com.elnevik.xqc.TabMy.ModuleShare.Activity;

import android.app.Activity;

import com.elnevik.xqc.Base.PlainAc;

import core.tools.android.activity.ActivityUtils;

public class ShareAc extends PlainAc {

    public ShareAc() {
        super("推荐好友");
    }

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, ShareAc.class);
    }
}
