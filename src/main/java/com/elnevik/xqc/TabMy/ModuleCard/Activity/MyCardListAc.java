/*
 * Plain screen titled 我的充电卡 with a static start helper; PlainAc builds everything shown.
 */
package com.elnevik.xqc.TabMy.ModuleCard.Activity;

import android.app.Activity;

import com.elnevik.xqc.Base.PlainAc;

import core.tools.android.activity.ActivityUtils;

public class MyCardListAc extends PlainAc {

    public MyCardListAc() {
        super("我的充电卡");
    }

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, MyCardListAc.class);
    }
}
