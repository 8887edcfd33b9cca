/*
 * Home page of the station tab. onCreateView binds the views, sets up the station list, a map view
 * and the activity pager, then calls loadData, which pull-to-refresh calls again. loadData sends
 * two requests: CouponController.loadHome, which has this fragment as its CouponView, and
 * getStations for three stations, which answers through onSuccess or onFailure. Only the stations'
 * answer ends the refresh spinner. click routes the tip, "all" and mode-switch taps, and the map
 * and list swap places by visibility alone.
 */
package com.elnevik.xqc.TabStation.ModuleStation.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MarkerOptions;
import com.elnevik.xqc.TabStation.ModuleStation.ViewGroup.MyScrollView;
import com.oevcarar.oevcarar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.coupon.controller.CouponController;
import app.coupon.model.CouponBanner;
import app.coupon.model.InfoItem;
import app.coupon.model.StationItem;
import app.coupon.view.CouponView;
import app.main.lib.common.core.util.NetUtil;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.net.request.RequestParams;
import app.main.modules.base.widget.ToastUtil;
import app.station.pile.adapter.StationListAdapter;
import app.station.pile.model.StationInfo;
import shared.app.core.base.BaseFragment;

/**
 * The station tab: tips, the hot activities with their page dots, and the nearest stations as a
 * list or on a map. A pull down reloads all of it.
 */
public class StationFm extends BaseFragment implements CouponView, DataCallback {

    /**
     * These fields are bound by ButterKnife.bind in onCreateView, and nothing may use them before
     * that.
     */
    public LinearLayout ll_tip;
    public LinearLayout ll_activity_point;
    public TextView tv_tip_alarm;
    public TextView tv_tip_all;
    public TextView tv_activity_tag;
    public TextView tv_map_tag;
    public TextView tv_station_tag;
    public ImageView iv_mode_switch;
    public FrameLayout fl_map;
    public ViewPager vp_activity;
    public Group group_activity;
    public ListView lv_station;
    public SmartRefreshLayout smart_rl_;
    public MyScrollView sv_noscrollview;

    public CouponController controller;
    public StationListAdapter stationAdapter;
    public MapView mapView;
    /**
     * The last tips shown, passed on when the tip row is tapped; null until showInfos runs.
     */
    public ArrayList<InfoItem> infos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.station_fm, container, false);
        // This must run before any bound field is used below.
        ButterKnife.bind(this, view);
        controller = new CouponController(getActivity(), this);
        stationAdapter = new StationListAdapter(getActivity());
        lv_station.setAdapter(stationAdapter);
        // The map view is made in code and laid over fl_map at full size.
        mapView = new MapView(getActivity());
        fl_map.addView(mapView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // This keeps the page dots in step when the pager is swiped.
        vp_activity.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        // Only pull-down is used; load-more is off because loadData always fetches the same first
        // page.
        smart_rl_.setEnableLoadMore(false);
        smart_rl_.setOnRefreshListener(refreshLayout -> loadData());
        loadData();
        return view;
    }

    public void loadData() {
        controller.loadHome(new RequestParams());
        RequestParams params = new RequestParams();
        // limit 3 keeps the tab's station list to three rows.
        params.put("limit", 3);
        NetUtil.request(getActivity(), false, true, ApiService.getInstance().getStations(params), this);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_tip:
            // The tip row and its "all" label both open the tips screen with the last infos, and
            // null becomes an empty list there.
            case R.id.tv_tip_all:
                ActivityListAc.start(getActivity(), infos);
                break;
            case R.id.tv_activity_all:
                ActivityListAc.start(getActivity());
                break;
            case R.id.tv_station_all:
                // tv_station_all and tv_map_all open the same screen and differ only in the flag.
                StationListAc.start(getActivity(), false);
                break;
            case R.id.tv_map_all:
                StationListAc.start(getActivity(), true);
                break;
            case R.id.iv_mode_switch:
                // The next mode is read from the map's current visibility: if the map is shown the
                // tap goes to the list, otherwise to the map. The map and its tag's parent are
                // always set opposite to the list and its tag's parent, and the icon shows the
                // mode a further tap leads to.
                boolean toMap = fl_map.getVisibility() != View.VISIBLE;
                fl_map.setVisibility(toMap ? View.VISIBLE : View.GONE);
                ((View) tv_map_tag.getParent()).setVisibility(toMap ? View.VISIBLE : View.GONE);
                lv_station.setVisibility(toMap ? View.GONE : View.VISIBLE);
                ((View) tv_station_tag.getParent()).setVisibility(toMap ? View.GONE : View.VISIBLE);
                iv_mode_switch.setImageResource(toMap ? R.mipmap.station_mode_list : R.mipmap.station_mode_map);
                break;
        }
    }

    public void itemClick(int position) {
        // position indexes dataList directly, so it must be a row of the current list.
        StationDetailAc.start(getActivity(), stationAdapter.dataList.get(position).stationId);
    }

    /** The stations' answer. */
    @Override
    public void onSuccess(Object data) {
        // The spinner stops on either answer from getStations.
        smart_rl_.finishRefresh();
        ArrayList<StationInfo> stations = (ArrayList<StationInfo>) data;
        stationAdapter.replaceAll(stations);
        // the list sits in the page's scroller, so it takes the height of all its rows
        int height = 0;
        // measure(0, 0) passes unspecified specs, so each row takes its natural height. For
        // example, three rows of 120 px with 2 px dividers give 3 × 122 = 366 px.
        for (int i = 0; i < stationAdapter.getCount(); i++) {
            View row = stationAdapter.getView(i, null, lv_station);
            row.measure(0, 0);
            height += row.getMeasuredHeight() + lv_station.getDividerHeight();
        }
        lv_station.getLayoutParams().height = height;
        lv_station.requestLayout();
        // The map marks follow the same list of stations.
        mark(mapView, stations);
    }

    @Override
    public void onFailure(ErrorInfo error) {
        smart_rl_.finishRefresh();
        ToastUtil.show(getActivity(), error.msg);
    }

    /** One mark per station that has a position. */
    static void mark(MapView mapView, List<StationInfo> stations) {
        // Clearing first drops the marks from the previous load, so marks do not pile up across
        // refreshes.
        mapView.getMap().clear();
        for (StationInfo station : stations) {
            // A station with no position is left off the map but stays in the list.
            if (station.getPosition() != null) {
                mapView.getMap().addMarker(new MarkerOptions().position(station.getPosition()));
            }
        }
    }

    @Override
    public void showCoupons(ArrayList<CouponBanner> coupons) {
        // No activities hides the activity group and leaves an empty pager with no dots.
        boolean none = coupons == null || coupons.isEmpty();
        group_activity.setVisibility(none ? View.GONE : View.VISIBLE);
        List<CouponBanner> pages = none ? new ArrayList<>() : coupons;
        // A new adapter is made on every call, over the list captured at that moment.
        vp_activity.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so identity is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText(pages.get(position).couponName + "\n" + pages.get(position).stationDesc);
                page.setGravity(android.view.Gravity.CENTER);
                page.setTextColor(getResources().getColor(R.color.c_white_name, null));
                page.setBackgroundResource(R.color.c_theme);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        ll_activity_point.removeAllViews();
        // Dots are 8 dp square with half that as side margins; at density 2.0 that is 16 px with 8
        // px on each side.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pages.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            ll_activity_point.addView(new View(getActivity()), params);
        }
        // The first dot is marked to match page 0 of the new adapter; with no dots the loop does
        // nothing.
        selectDot(0);
    }

    void selectDot(int position) {
        for (int i = 0; i < ll_activity_point.getChildCount(); i++) {
            // Every dot is repainted, so exactly one dot has the theme colour when position is in
            // range; a position out of range leaves all dots grey.
            ll_activity_point.getChildAt(i).setBackgroundResource(i == position ? R.color.c_theme : R.color.c_px_line_bg);
        }
    }

    @Override
    public void showInfos(ArrayList<InfoItem> infos) {
        // The list is stored even when it is null or empty, so a later tap passes on that same
        // value.
        this.infos = infos;
        ll_tip.setVisibility(infos == null || infos.isEmpty() ? View.GONE : View.VISIBLE);
        // The row shows only the first tip's head.
        tv_tip_alarm.setText(infos == null || infos.isEmpty() ? "" : infos.get(0).infoHead);
    }

    @Override
    public void showStations(ArrayList<StationItem> stations) {
    }
}
