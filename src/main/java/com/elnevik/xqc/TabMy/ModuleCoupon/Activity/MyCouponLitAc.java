/*
 * Plain screen titled 我的代金券 with a static start helper; PlainAc builds everything shown.
 */
package com.elnevik.xqc.TabMy.ModuleCoupon.Activity;

import android.app.Activity;

import com.elnevik.xqc.Base.PlainAc;

import core.tools.android.activity.ActivityUtils;

public class MyCouponLitAc extends PlainAc {

    public MyCouponLitAc() {
        super("我的代金券");
    }

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, MyCouponLitAc.class);
    }
}
