/*
 * Shows the station screen in one of two modes. start puts a boolean "map" extra in the intent,
 * and onCreate reads it to choose the title. In map mode onCreate also hides the list and adds an
 * AMap MapView to the list's parent. Both modes then request all stations, with this activity as
 * the callback. onSuccess always refills the adapter but marks stations only when a map was
 * created, so a non-null mapView is the map-mode signal after onCreate. onFailure shows the
 * error's message as a toast.
 */
package com.elnevik.xqc.TabStation.ModuleStation.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.amap.api.maps.MapView;
import com.elnevik.xqc.Base.BaseAc;
import com.oevcarar.oevcarar.R;

import java.util.ArrayList;

import app.main.lib.common.core.util.NetUtil;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.net.request.RequestParams;
import app.main.modules.base.widget.ToastUtil;
import app.station.pile.adapter.StationListAdapter;
import app.station.pile.model.StationInfo;

/** All stations, nearest first, as a list or on the map. */
public class StationListAc extends BaseAc implements DataCallback {

    public StationListAdapter adapter;
    public MapView mapView;

    public static void start(Activity act, boolean map) {
        act.startActivity(new Intent(act, StationListAc.class).putExtra("map", map));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_ac);
        boolean map = getIntent().getBooleanExtra("map", false);
        tv_center.setText(map ? "地图找桩" : "全部电站");
        ListView list = findViewById(R.id.lv_list);
        adapter = new StationListAdapter(this);
        list.setAdapter(adapter);
        // The tapped position indexes the adapter's dataList to open that station's detail screen.
        list.setOnItemClickListener((parent, view, position, id) -> StationDetailAc.start(this, adapter.dataList.get(position).stationId));
        if (map) {
            // Created only in map mode; otherwise it stays null, which is what onSuccess tests.
            mapView = new MapView(this);
            list.setVisibility(View.GONE);
            ((ViewGroup) list.getParent()).addView(mapView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        NetUtil.request(this, true, true, ApiService.getInstance().getStations(new RequestParams()), this);
    }

    @Override
    public void onSuccess(Object data) {
        // The cast is unchecked and relies on getStations delivering an ArrayList of StationInfo.
        ArrayList<StationInfo> stations = (ArrayList<StationInfo>) data;
        adapter.replaceAll(stations);
        if (mapView != null) {
            StationFm.mark(mapView, stations);
        }
    }

    @Override
    public void onFailure(ErrorInfo error) {
        ToastUtil.show(this, error.msg);
    }
}
