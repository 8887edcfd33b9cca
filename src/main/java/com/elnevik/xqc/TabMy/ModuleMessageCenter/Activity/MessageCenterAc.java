/*
 * Plain screen titled 消息中心 with a static start helper; all of its content comes from PlainAc.
 */
package com.elnevik.xqc.TabMy.ModuleMessageCenter.Activity;

import android.app.Activity;

import com.elnevik.xqc.Base.PlainAc;

import core.tools.android.activity.ActivityUtils;

public class MessageCenterAc extends PlainAc {

    public MessageCenterAc() {
        super("消息中心");
    }

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, MessageCenterAc.class);
    }
}
