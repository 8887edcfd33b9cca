/*
 * Fetches one station by the stationId extra and shows it. onCreate builds the views and the
 * PileListAdapter and sends getStationDetail with this activity as the callback. onSuccess writes
 * the name, distance, address, hours, fees and idle counts into two text views, then passes the
 * station's id, mode dictionary and pile items to the adapter. onFailure only shows the error
 * message.
 */
package com.elnevik.xqc.TabStation.ModuleStation.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.elnevik.xqc.Base.BaseAc;
import com.oevcarar.oevcarar.R;

import app.main.lib.common.core.util.NetUtil;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.net.request.RequestParams;
import app.main.modules.base.widget.ToastUtil;
import app.station.pile.adapter.PileListAdapter;
import app.station.pile.model.StationInfo;

/** One station: its figures, and its piles with every gun's state, laid out as the station's mode says. */
public class StationDetailAc extends BaseAc implements DataCallback {

    /**
     * These are looked up in onCreate before the request goes out, so they are set by the time
     * onSuccess runs.
     */
    public TextView tv_station_name;
    public TextView tv_station_info;
    public PileListAdapter adapter;

    public static void start(Activity act, String stationId) {
        act.startActivity(new Intent(act, StationDetailAc.class).putExtra("stationId", stationId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.station_detail_ac);
        tv_center.setText("电站详情");
        tv_station_name = findViewById(R.id.tv_station_name);
        tv_station_info = findViewById(R.id.tv_station_info);
        adapter = new PileListAdapter(this);
        ((ListView) findViewById(R.id.lv_pile)).setAdapter(adapter);
        RequestParams params = new RequestParams();
        // A missing stationId extra is sent as null.
        params.put("stationId", getIntent().getStringExtra("stationId"));
        NetUtil.request(this, true, true, ApiService.getInstance().getStationDetail(params), this);
    }

    @Override
    public void onSuccess(Object data) {
        // The answer must be a StationInfo; the cast has no check.
        StationInfo station = (StationInfo) data;
        tv_station_name.setText(station.stationName + "    " + station.distance);
        // Idle counts read as idle/total; for example, 2 free of 6 DC piles shows 直流空闲 2/6.
        tv_station_info.setText(station.address + "    营业时间 " + station.busineHours
                + "\n电费 " + station.electricityFee + " 元/度    服务费 " + station.serviceFee + " 元/度    停车费 " + station.parkFee
                + "\n直流空闲 " + station.dcPileIdle + "/" + station.dcPileTotal + "    交流空闲 " + station.acPileIdle + "/" + station.acPileTotal);
        // The id and mode dictionary are handed to the adapter before the items, so they are
        // already in place when the rows change.
        adapter.stationId = station.stationId;
        adapter.stationDict = station.stationModelDict;
        adapter.replaceAll(station.items);
    }

    @Override
    public void onFailure(ErrorInfo error) {
        ToastUtil.show(this, error.msg);
    }
}
