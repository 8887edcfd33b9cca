/*
 * Shows one order's charging samples on two line charts. onCreate finds the charts and labels,
 * keeps ortMode, and requests the samples for the billPayId and orderType extras.
 * ChargeDetailChartCallback is given this activity to fill the views once the data arrives.
 */
package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.elnevik.xqc.Base.BaseAc;
import com.github.mikephil.charting.charts.LineChart;
import com.oevcarar.oevcarar.R;

import app.charge.listener.ChargeDetailChartCallback;
import app.main.lib.common.core.util.NetUtil;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.request.RequestParams;
import core.tools.android.activity.ActivityUtils;

/** 充电曲线: an order's samples on two charts; ortMode 2 (DC with BMS) adds SOC and temperature. */
public class ChargeDetailCharsAc extends BaseAc {

    public LineChart lc_0;
    public LineChart lc_1;
    public TextView tv_A;
    public TextView tv_soc;
    public TextView tv_temp;
    /**
     * Private; code outside this class reads it through getOrtMode.
     */
    private int ortMode;

    public static void start(Activity activity, Integer billPayId, Integer orderType, Integer ortMode) {
        activity.startActivity(new Intent(activity, ChargeDetailCharsAc.class).putExtra("billPayId", billPayId).putExtra("orderType", orderType).putExtra("ortMode", ortMode));
    }

    public static int getOrtMode(ChargeDetailCharsAc activity) {
        return activity.ortMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charge_detail_chars_ac);
        tv_center.setText("充电曲线");
        lc_0 = findViewById(R.id.lc_0);
        lc_1 = findViewById(R.id.lc_1);
        tv_A = findViewById(R.id.tv_A);
        tv_soc = findViewById(R.id.tv_soc);
        tv_temp = findViewById(R.id.tv_temp);
        // ChargeDetailAc passes null when no status has arrived yet. getIntExtra turns that, or a
        // missing extra, into 0.
        ortMode = getIntent().getIntExtra("ortMode", 0);
        RequestParams params = new RequestParams();
        // The sample request is keyed by the same billPayId and orderType that the detail screen
        // passed in.
        params.put("billPayId", ActivityUtils.getExtra(this, "billPayId"));
        params.put("orderType", ActivityUtils.getExtra(this, "orderType"));
        NetUtil.request(this, true, true, ApiService.getInstance().getChargeSamples(params), new ChargeDetailChartCallback(this));
    }
}
