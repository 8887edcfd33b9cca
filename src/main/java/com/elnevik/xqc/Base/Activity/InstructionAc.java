/*
 * Static entry points open one shared screen with a title and a body passed as extras; onCreate
 * puts them into the title bar and the tv_info view.
 */
package com.elnevik.xqc.Base.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.elnevik.xqc.Base.BaseAc;
import com.elnevik.xqc.Util.UtilCode.util.Utils;
import com.oevcarar.oevcarar.R;

/** The charge guide or the safe-charge instruction, opened over the current screen. */
public class InstructionAc extends BaseAc {

    public static void showChargeGuide() {
        show("充电指引", "1. 将充电枪插入车辆充电口\n2. 扫描充电桩上的二维码，或输入充电桩编号\n3. 确认充电条件后开始充电");
    }

    public static void showSafeChargeInstruction() {
        show("安全充电须知", "充电前检查充电枪和线缆有无破损；雨天注意插口防水；充电时勿拔枪，结束充电后再拔枪。");
    }

    private static void show(String title, String text) {
        // Started from the application context, which is not an Activity, so the new-task flag is
        // required or the platform refuses to start it.
        Utils.getApp().startActivity(new Intent(Utils.getApp(), InstructionAc.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("title", title).putExtra("text", text));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_info_ac);
        // tv_center is set by the binding that BaseAc.setContentView runs, so it can be used only
        // after the line above.
        tv_center.setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_info)).setText(getIntent().getStringExtra("text"));
    }
}
