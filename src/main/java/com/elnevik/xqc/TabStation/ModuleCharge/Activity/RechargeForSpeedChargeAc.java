package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.elnevik.xqc.Base.BaseAc;
import com.oevcarar.oevcarar.R;

/** 快捷充电: a plain form for now, showing what it was opened with. */
public class RechargeForSpeedChargeAc extends BaseAc {

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, RechargeForSpeedChargeAc.class), 10001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_info_ac);
        tv_center.setText("快捷充电");
        ib_left.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_info)).setText("快捷充电预付款");
    }
}
