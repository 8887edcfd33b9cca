package com.elnevik.xqc.TabMy.ModuleOrder.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.elnevik.xqc.Base.BaseAc;
import com.oevcarar.oevcarar.R;

/** 我的订单: a plain form for now, showing what it was opened with. */
public class OrderListAc extends BaseAc {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, OrderListAc.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_info_ac);
        tv_center.setText("我的订单");
        ib_left.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_info)).setText("我的订单");
    }
}
