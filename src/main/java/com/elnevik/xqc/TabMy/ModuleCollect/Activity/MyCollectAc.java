/*
 * Plain screen titled 我的收藏 with a static start helper; PlainAc builds everything shown.
 */
package com.elnevik.xqc.TabMy.ModuleCollect.Activity;

import android.app.Activity;

import com.elnevik.xqc.Base.PlainAc;

import core.tools.android.activity.ActivityUtils;

public class MyCollectAc extends PlainAc {

    public MyCollectAc() {
        super("我的收藏");
    }

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, MyCollectAc.class);
    }
}
