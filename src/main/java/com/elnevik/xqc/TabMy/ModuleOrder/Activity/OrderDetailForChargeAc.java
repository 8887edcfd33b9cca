package com.elnevik.xqc.TabMy.ModuleOrder.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.elnevik.xqc.Base.BaseAc;
import com.oevcarar.oevcarar.R;

/** 订单详情: a plain form for now, showing what it was opened with. */
public class OrderDetailForChargeAc extends BaseAc {

    public static void start(Activity activity, Integer orderId, Integer orderType) {
        activity.startActivity(new Intent(activity, OrderDetailForChargeAc.class).putExtra("orderId", orderId).putExtra("orderType", orderType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_info_ac);
        tv_center.setText("订单详情");
        ib_left.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_info)).setText("订单 " + getIntent().getExtras().get("orderId"));
    }
}
