/*
 * One list screen with three uses, chosen by the start overload. With no extra it shows the
 * running activities, a couponId lists the stations for that activity, and an infos list shows
 * tips. onCreate builds a single adapter that draws CouponBanner, InfoItem and StationItem rows.
 * It then either shows the passed tips at once or asks CouponController to load coupons or
 * stations. The CouponView methods all replace the adapter's contents through show, and tapping an
 * activity row opens this same screen for that activity's stations.
 */
package com.elnevik.xqc.TabStation.ModuleStation.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.elnevik.xqc.Base.BaseAc;
import com.oevcarar.oevcarar.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.base.adapter.list.BaseListAdapter;
import app.base.adapter.list.ViewHolder;
import app.common.util.TimeUtils;
import app.coupon.controller.CouponController;
import app.coupon.model.CouponBanner;
import app.coupon.model.InfoItem;
import app.coupon.model.StationItem;
import app.coupon.view.CouponView;
import app.main.modules.base.net.request.RequestParams;

/** Activities and tips: the running activities, the stations where one applies, or the tips given. */
public class ActivityListAc extends BaseAc implements CouponView {

    /**
     * The adapter is typed Object so it can hold whichever of the three row types this screen is
     * showing.
     */
    public BaseListAdapter<Object> adapter;

    /** The running activities. */
    public static void start(Activity act) {
        act.startActivity(new Intent(act, ActivityListAc.class));
    }

    /** The stations where the activity applies. */
    public static void start(Activity act, CouponBanner coupon) {
        // couponId is cast to int here and read back with getIntExtra, which gives 0 if it is
        // missing.
        act.startActivity(new Intent(act, ActivityListAc.class).putExtra("couponId", (int) coupon.couponId).putExtra("couponName", coupon.couponName));
    }

    /** The tips. */
    public static void start(Activity act, ArrayList<InfoItem> infos) {
        // A null list is replaced by an empty one, so the infos extra is always present and the
        // tips branch is chosen.
        act.startActivity(new Intent(act, ActivityListAc.class).putExtra("infos", infos == null ? new ArrayList<InfoItem>() : infos));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_ac);
        // One formatter is made per screen and shared by every coupon row to print the start and
        // end as year-month-day.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        adapter = new BaseListAdapter<Object>(this, android.R.layout.simple_list_item_2, new ArrayList<>()) {
            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                // Rows are drawn by the item's runtime type; anything that is neither CouponBanner
                // nor InfoItem is taken to be a StationItem.
                if (item instanceof CouponBanner) {
                    CouponBanner coupon = (CouponBanner) item;
                    holder.setText(android.R.id.text1, coupon.couponName);
                    holder.setText(android.R.id.text2, coupon.stationDesc + "\n" + TimeUtils.formatTime(coupon.startTime, day) + " 至 " + TimeUtils.formatTime(coupon.endTime, day));
                } else if (item instanceof InfoItem) {
                    InfoItem info = (InfoItem) item;
                    holder.setText(android.R.id.text1, info.infoHead);
                    holder.setText(android.R.id.text2, info.infoPublishTime + "\n" + info.infoBody);
                } else {
                    holder.setText(android.R.id.text1, ((StationItem) item).stationName);
                    holder.setText(android.R.id.text2, "");
                }
            }
        };
        ListView list = findViewById(R.id.lv_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Only activity rows open anything; the new screen gets the coupon's id and name and
            // lists its stations.
            if (adapter.dataList.get(position) instanceof CouponBanner) {
                start(this, (CouponBanner) adapter.dataList.get(position));
            }
        });
        CouponController controller = new CouponController(this, this);
        Intent intent = getIntent();
        // infos is tested first, so a tips start always shows tips; couponId is tested next, and
        // anything else shows activities.
        if (intent.hasExtra("infos")) {
            tv_center.setText("资讯");
            // Tips come straight from the intent and are shown without a request.
            showInfos((ArrayList<InfoItem>) intent.getSerializableExtra("infos"));
        } else if (intent.hasExtra("couponId")) {
            tv_center.setText(intent.getStringExtra("couponName"));
            RequestParams params = new RequestParams();
            // A missing couponId becomes 0.
            params.put("couponId", intent.getIntExtra("couponId", 0));
            controller.loadStations(params);
        } else {
            tv_center.setText("活动");
            controller.loadCoupons(new RequestParams());
        }
    }

    private void show(ArrayList<?> items) {
        // The items are copied into a new list, so later changes to the caller's list do not reach
        // the adapter. null shows an empty list.
        adapter.replaceAll(items == null ? new ArrayList<>() : new ArrayList<>(items));
    }

    @Override
    public void showCoupons(ArrayList<CouponBanner> coupons) {
        show(coupons);
    }

    @Override
    public void showInfos(ArrayList<InfoItem> infos) {
        show(infos);
    }

    @Override
    public void showStations(ArrayList<StationItem> stations) {
        show(stations);
    }
}
