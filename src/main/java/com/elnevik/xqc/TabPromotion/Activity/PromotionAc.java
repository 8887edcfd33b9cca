/*
 * A PlainAc titled 我的推广 that has no content of its own; start opens it from any activity through
 * ActivityUtils.
 */
package com.elnevik.xqc.TabPromotion.Activity;

import android.app.Activity;

import com.elnevik.xqc.Base.PlainAc;

import core.tools.android.activity.ActivityUtils;

public class PromotionAc extends PlainAc {

    public PromotionAc() {
        super("我的推广");
    }

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, PromotionAc.class);
    }
}
