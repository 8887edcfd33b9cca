/*
 * ButterKnife binding for MyFm: the constructor looks up each annotated view in the inflated
 * layout, assigns it to the fragment's field and attaches a listener object to each of the five
 * clickable views. The clickable views are also kept in this binding's own fields so that unbind
 * can detach their listeners. unbind nulls every fragment field, and a second call throws.
 */
package com.elnevik.xqc.TabMy.Index.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oevcarar.oevcarar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ui.myfm.AdInviteClickListener;
import ui.myfm.UserIconClickListener;
import ui.myfm.CouponClickListener;
import ui.myfm.WalletClickListener;
import ui.myfm.SettingClickListener;

public class MyFm_ViewBinding implements Unbinder {
  public MyFm target;

  public View viewAdInvite;

  public View viewUserIcon;

  public View viewCoupon;

  public View viewWallet;

  public View viewSetting;

  public MyFm_ViewBinding(final MyFm target, View source) {
    this.target = target;

    // Reused for each clickable lookup; a view that is both a field and a click target is found
    // once and then cast, so the same instance gets the field and the listener.
    View view;
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_level = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tv_user_level'", TextView.class);
    target.tv_wallet_value = Utils.findRequiredViewAsType(source, R.id.tv_wallet_value, "field 'tv_wallet_value'", TextView.class);
    target.tv_coupon_value = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tv_coupon_value'", TextView.class);
    // When the id is missing, the exception message includes this description, which names both
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_ad_invite, "field 'iv_ad_invite' and method 'click'");
    target.iv_ad_invite = Utils.castView(view, R.id.iv_ad_invite, "field 'iv_ad_invite'", ImageView.class);
    viewAdInvite = view;
    // Each listener is given this binding and the fragment.
    view.setOnClickListener(new AdInviteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.civ_user_icon, "field 'civ_user_icon' and method 'click'");
    target.civ_user_icon = Utils.castView(view, R.id.civ_user_icon, "field 'civ_user_icon'", CircleImageView.class);
    viewUserIcon = view;
    view.setOnClickListener(new UserIconClickListener(this, target));
    target.smart_rl_ = Utils.findRequiredViewAsType(source, R.id.smart_rl_, "field 'smart_rl_'", SmartRefreshLayout.class);
    target.rlv_function = Utils.findRequiredViewAsType(source, R.id.rlv_function, "field 'rlv_function'", RecyclerView.class);
    target.group_coupon = Utils.findRequiredViewAsType(source, R.id.group_coupon, "field 'group_coupon'", Group.class);
    // v_coupon, v_wallet and iv_setting have no field in MyFm; only this binding holds them.
    view = Utils.findRequiredView(source, R.id.v_coupon, "method 'click'");
    viewCoupon = view;
    view.setOnClickListener(new CouponClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.v_wallet, "method 'click'");
    viewWallet = view;
    view.setOnClickListener(new WalletClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'click'");
    viewSetting = view;
    view.setOnClickListener(new SettingClickListener(this, target));
  }

  @Override
  public void unbind() {
    MyFm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind stop at the check above instead of failing on
    // the view fields nulled below.
    this.target = null;

    target.tv_user_name = null;
    target.tv_user_level = null;
    target.tv_wallet_value = null;
    target.tv_coupon_value = null;
    target.iv_ad_invite = null;
    target.civ_user_icon = null;
    target.smart_rl_ = null;
    target.rlv_function = null;
    target.group_coupon = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding the
    // listeners that were given the fragment.
    viewAdInvite.setOnClickListener(null);
    viewAdInvite = null;
    viewUserIcon.setOnClickListener(null);
    viewUserIcon = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
