/*
 * Binds a fragment's layout views to StationFm's fields and wires their click handlers, then
 * undoes this on unbind. The constructor looks up each required view by id in the source
 * hierarchy, casts it to its widget type and stores it on the target. Clickable views are also
 * kept in this object's own fields, so unbind() can remove their listeners after the target's
 * fields are nulled. unbind() may run only once per binding.
 */
package com.elnevik.xqc.TabStation.ModuleStation.Activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnevik.xqc.TabStation.ModuleStation.ViewGroup.MyScrollView;
import com.oevcarar.oevcarar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.station.module.fragment.binding.listener.LlTipClickListener;
import app.station.module.fragment.binding.listener.TvTipAllClickListener;
import app.station.module.fragment.binding.listener.TvActivityAllClickListener;
import app.station.module.fragment.binding.listener.TvStationAllClickListener;
import app.station.module.fragment.binding.listener.ModeSwitchClickListener;
import app.station.module.fragment.binding.listener.StationItemClickListener;
import app.station.module.fragment.binding.listener.MapAllClickListener;

public class StationFm_ViewBinding implements Unbinder {
  public StationFm target;
  /**
   * One field per view that gets a listener, kept so unbind() can detach it. Fields are public and
   * are never read here except in unbind().
   */
  public View llTipView;
  public View tvTipAllView;
  public View tvActivityAllView;
  public View tvStationAllView;
  public View ivModeSwitchView;
  public View lvStationView;
  public View tvMapAllView;

  /**
   * Each Butterknife lookup throws IllegalStateException, with the quoted description, if the id
   * is absent from source or the view has the wrong type. So every view listed here must exist in
   * the layout or construction fails. Each listener receives both this binding and the target.
   */
  public StationFm_ViewBinding(StationFm target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_tip, "field 'll_tip' and method 'click'");
    target.ll_tip = Utils.castView(view, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    llTipView = view;
    view.setOnClickListener(new LlTipClickListener(this, target));
    target.ll_activity_point = Utils.findRequiredViewAsType(source, R.id.ll_activity_point, "field 'll_activity_point'", LinearLayout.class);
    // Looked up only to verify the view exists; the result is not stored
    Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_tip_alarm = Utils.findRequiredViewAsType(source, R.id.tv_tip_alarm, "field 'tv_tip_alarm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tip_all, "field 'tv_tip_all' and method 'click'");
    target.tv_tip_all = Utils.castView(view, R.id.tv_tip_all, "field 'tv_tip_all'", TextView.class);
    tvTipAllView = view;
    view.setOnClickListener(new TvTipAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_activity_all, "field 'tv_activity_all' and method 'click'");
    // The cast result is discarded, but castView still fails if the view is not a TextView. Only
    // the click listener is kept for this view.
    Utils.castView(view, R.id.tv_activity_all, "field 'tv_activity_all'", TextView.class);
    tvActivityAllView = view;
    view.setOnClickListener(new TvActivityAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_station_all, "field 'tv_station_all' and method 'click'");
    Utils.castView(view, R.id.tv_station_all, "field 'tv_station_all'", TextView.class);
    tvStationAllView = view;
    view.setOnClickListener(new TvStationAllClickListener(this, target));
    target.tv_activity_tag = Utils.findRequiredViewAsType(source, R.id.tv_activity_tag, "field 'tv_activity_tag'", TextView.class);
    target.tv_map_tag = Utils.findRequiredViewAsType(source, R.id.tv_map_tag, "field 'tv_map_tag'", TextView.class);
    target.tv_station_tag = Utils.findRequiredViewAsType(source, R.id.tv_station_tag, "field 'tv_station_tag'", TextView.class);
    // As with tv_username, this only checks that tv_mode exists as a TextView; no field on the
    // target is set.
    Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mode_switch, "field 'iv_mode_switch' and method 'click'");
    target.iv_mode_switch = Utils.castView(view, R.id.iv_mode_switch, "field 'iv_mode_switch'", ImageView.class);
    ivModeSwitchView = view;
    view.setOnClickListener(new ModeSwitchClickListener(this, target));
    target.fl_map = Utils.findRequiredViewAsType(source, R.id.fl_map, "field 'fl_map'", FrameLayout.class);
    target.vp_activity = Utils.findRequiredViewAsType(source, R.id.vp_activity, "field 'vp_activity'", ViewPager.class);
    target.group_activity = Utils.findRequiredViewAsType(source, R.id.group_activity, "field 'group_activity'", Group.class);
    view = Utils.findRequiredView(source, R.id.lv_station, "field 'lv_station' and method 'itemClick'");
    target.lv_station = Utils.castView(view, R.id.lv_station, "field 'lv_station'", ListView.class);
    lvStationView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new StationItemClickListener(this, target));
    target.smart_rl_ = Utils.findRequiredViewAsType(source, R.id.smart_rl_, "field 'smart_rl_'", SmartRefreshLayout.class);
    target.sv_noscrollview = Utils.findRequiredViewAsType(source, R.id.sv_noscrollview, "field 'sv_noscrollview'", MyScrollView.class);
    // The description names only a method, so tv_map_all gets a click listener but no target
    // field, and no type cast is done.
    view = Utils.findRequiredView(source, R.id.tv_map_all, "method 'click'");
    tvMapAllView = view;
    view.setOnClickListener(new MapAllClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Taking a local copy and then clearing this.target makes a second unbind() throw instead of
    // silently repeating. This also drops the reference to the fragment.
    StationFm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_tip = null;
    target.ll_activity_point = null;
    target.tv_tip_alarm = null;
    target.tv_tip_all = null;
    target.tv_activity_tag = null;
    target.tv_map_tag = null;
    target.tv_station_tag = null;
    target.iv_mode_switch = null;
    target.fl_map = null;
    target.vp_activity = null;
    target.group_activity = null;
    target.lv_station = null;
    target.smart_rl_ = null;
    target.sv_noscrollview = null;

    // Detaching listeners releases their references to this binding and the target. The view
    // fields are never null here, because the constructor always assigns them or throws first.
    llTipView.setOnClickListener(null);
    llTipView = null;
    tvTipAllView.setOnClickListener(null);
    tvTipAllView = null;
    tvActivityAllView.setOnClickListener(null);
    tvActivityAllView = null;
    tvStationAllView.setOnClickListener(null);
    tvStationAllView = null;
    ivModeSwitchView.setOnClickListener(null);
    ivModeSwitchView = null;
    ((AdapterView<?>) lvStationView).setOnItemClickListener(null);
    lvStationView = null;
    tvMapAllView.setOnClickListener(null);
    tvMapAllView = null;
  }
}
