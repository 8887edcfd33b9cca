/*
 * Plain screen titled 我的积分 with a static start helper; all of its content comes from PlainAc.
 */
package com.elnevik.xqc.TabMy.ModuleIntegral.Activity;

import android.app.Activity;

import com.elnevik.xqc.Base.PlainAc;

import core.tools.android.activity.ActivityUtils;

public class IntegralManagerAc extends PlainAc {

    public IntegralManagerAc() {
        super("我的积分");
    }

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, IntegralManagerAc.class);
    }
}
