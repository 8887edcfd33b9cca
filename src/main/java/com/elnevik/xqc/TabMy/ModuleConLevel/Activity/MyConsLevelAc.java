/*
 * Plain screen titled 消费等级 with a static start helper; PlainAc builds everything shown.
 */
package com.elnevik.xqc.TabMy.ModuleConLevel.Activity;

import android.app.Activity;

import com.elnevik.xqc.Base.PlainAc;

import core.tools.android.activity.ActivityUtils;

public class MyConsLevelAc extends PlainAc {

    public MyConsLevelAc() {
        super("消费等级");
    }

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, MyConsLevelAc.class);
    }
}
