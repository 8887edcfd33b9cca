/*
 * Plain screen titled 我的保险 with a static start helper; PlainAc builds everything shown.
 */
package com.elnevik.xqc.TabMy.ModuleInsurance.Activity;

import android.app.Activity;

import com.elnevik.xqc.Base.PlainAc;

import core.tools.android.activity.ActivityUtils;

public class InsuranceAc extends PlainAc {

    public InsuranceAc() {
        super("我的保险");
    }

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, InsuranceAc.class);
    }
}
