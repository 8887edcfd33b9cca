package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.elnevik.xqc.Base.BaseAc;
import com.oevcarar.oevcarar.R;

/** 充电详情: a plain form for now, showing what it was opened with. */
public class ChargeDetailAc extends BaseAc {

    public static void start(Activity activity, String qrCode, Integer billPayId, Integer orderType) {
        activity.startActivity(new Intent(activity, ChargeDetailAc.class).putExtra("qrCode", qrCode).putExtra("billPayId", billPayId).putExtra("orderType", orderType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_info_ac);
        tv_center.setText("充电详情");
        ib_left.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_info)).setText("订单 " + getIntent().getExtras().get("billPayId") + "，充电枪 " + getIntent().getStringExtra("qrCode"));
    }
}
