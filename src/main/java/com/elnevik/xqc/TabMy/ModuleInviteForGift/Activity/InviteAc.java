/*
 * Plain screen titled 邀请有礼 with a static start helper; PlainAc builds everything shown.
 */
package com.elnevik.xqc.TabMy.ModuleInviteForGift.Activity;

import android.app.Activity;

import com.elnevik.xqc.Base.PlainAc;

import core.tools.android.activity.ActivityUtils;

public class InviteAc extends PlainAc {

    public InviteAc() {
        super("邀请有礼");
    }

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, InviteAc.class);
    }
}
