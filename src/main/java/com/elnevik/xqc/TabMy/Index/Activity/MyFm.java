/*
 * Fragment showing the user's name, level, avatar, wallet and voucher amounts, plus a grid of
 * function entries and links to other screens. onCreateView inflates the layout and binds the
 * views, then initContent sets up pull-to-refresh and fills the grid with a default list gated
 * only by AppConfig switches. When the user is logged in, loadData requests the user info with a
 * MyFmDataCallback, and pull-to-refresh and event tag 14 repeat that request. The static
 * bindUserInfo rebuilds the grid and fills the header from a UserAccountInfo, with some entries
 * also gated by flags on that object.
 */
package com.elnevik.xqc.TabMy.Index.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elnevik.xqc.TabMy.ModuleDeductible.Activity.DeductibleAc;
import com.elnevik.xqc.TabMy.ModuleInviteForGift.Activity.InviteAc;
import com.elnevik.xqc.TabMy.ModuleSetting.Activity.SettingAc;
import com.elnevik.xqc.TabMy.ModuleSetting.Activity.UserInfoAc;
import com.elnevik.xqc.TabMy.ModuleWallet.Activity.WalletAc;
import com.elnevik.xqc.XqcApplication;
import com.oevcarar.oevcarar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.main.lib.common.core.util.NetUtil;
import app.main.modules.base.net.ApiService;
import shared.app.core.base.BaseFragment;
import app.client.core.common.event.BusEvent;
import model.myfm.UserAccountInfo;
import model.myfm.FunctionItem;
import adapter.myfm.FunctionAdapter;
import ui.myfm.FunctionSpanSizeLookup;
import ui.myfm.FunctionItemClickListener;
import ui.myfm.MyFmDataCallback;
import app.config.AppConfig;
import shared.support.text.format.AmountFormatter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyFm extends BaseFragment {


    @BindView(R.id.tv_user_name)
    public TextView tv_user_name;

    @BindView(R.id.tv_user_level)
    public TextView tv_user_level;

    @BindView(R.id.tv_wallet_value)
    public TextView tv_wallet_value;

    @BindView(R.id.tv_coupon_value)
    public TextView tv_coupon_value;

    @BindView(R.id.iv_ad_invite)
    public ImageView iv_ad_invite;

    @BindView(R.id.civ_user_icon)
    public CircleImageView civ_user_icon;

    @BindView(R.id.smart_rl_)
    public SmartRefreshLayout smart_rl_;

    @BindView(R.id.rlv_function)
    public RecyclerView rlv_function;

    @BindView(R.id.group_coupon)
    public Group group_coupon;

    public FunctionAdapter adapter;

    public GridLayoutManager layoutManager;

    /**
     * Starts as an empty object, so the coupon click can read voucherAmount before any load; tag
     * 11 events also write to it.
     */
    public UserAccountInfo userInfo = new UserAccountInfo();


    /**
     * One handler for five views; each case opens a screen from the fragment's activity, and only
     * the coupon case passes data, the current userInfo.voucherAmount.
     */
    @OnClick({R.id.civ_user_icon, R.id.iv_ad_invite, R.id.v_coupon, R.id.v_wallet, R.id.iv_setting})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.civ_user_icon:
                //跳转个人中心
                UserInfoAc.start(getActivity());
                break;
            case R.id.iv_ad_invite:
                //跳转邀请页
                InviteAc.start(getActivity());
                break;
            case R.id.v_coupon:
                //代金券（可抵扣）
                DeductibleAc.start(getActivity(), userInfo.voucherAmount);
                break;
            case R.id.v_wallet:
                //钱包
                WalletAc.start(getActivity());
                break;
            case R.id.iv_setting:
                //设置页面
                SettingAc.start(getActivity());
                break;
        }
    }


    /**
     * Uses the bound views, so it must run after ButterKnife.bind; onCreateView keeps that order.
     */
    public void initContent() {

        smart_rl_.setEnableRefresh(true);
        smart_rl_.setEnableLoadMore(false);

        layoutManager = new GridLayoutManager(getActivity(), 6, OrientationHelper.VERTICAL, false);
        adapter = new FunctionAdapter(getActivity());
        rlv_function.setLayoutManager(layoutManager);
        rlv_function.setAdapter(adapter);

        // The grid is built with 6 spans but ends with 4, because this call replaces the
        // constructor value before any items are set.
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setSpanCount(4);

        // The coupon group's visibility depends only on AppConfig; bindUserInfo does not change
        // it.
        if (!AppConfig.isDeductionWalletNeeded()) {
            group_coupon.setVisibility(View.GONE);
        } else {
            group_coupon.setVisibility(View.VISIBLE);
        }

        //填充数据
        List<FunctionItem> functions = new ArrayList<>();
        // Default entries shown before user data arrives, added in display order; ids 4, 8, 12 and
        // 13 are added only when their AppConfig switch is on. Entry 14 is always added here, but
        // bindUserInfo adds it only when inviteCodeFlag is set, so it can disappear after a load.
        functions.add(new FunctionItem(1, "", R.mipmap.my_btn_order));
        functions.add(new FunctionItem(2, "", R.mipmap.my_btn_card));
        functions.add(new FunctionItem(3, "", R.mipmap.my_btn_car));
        if (AppConfig.isMemberLevelNeeded()) {
            functions.add(new FunctionItem(4, "", R.mipmap.my_btn_crown));
        }
        functions.add(new FunctionItem(5, "", R.mipmap.my_btn_message));
        functions.add(new FunctionItem(6, "", R.mipmap.my_btn_favorite_btn));
        functions.add(new FunctionItem(7, "", R.mipmap.my_btn_invoice));
        if (AppConfig.isNetCarAuthNeeded()) {
            functions.add(new FunctionItem(8, "", R.mipmap.my_ride_hailing));
        }
        functions.add(new FunctionItem(0, "", R.mipmap.my_ride_hailing));
        functions.add(new FunctionItem(9, "", R.mipmap.my_btn_sale));
        functions.add(new FunctionItem(10, "", R.mipmap.my__btn_integral));
        functions.add(new FunctionItem(11, "", R.mipmap.my_btn_coupon));
        if (AppConfig.isShareNeeded()) {
            functions.add(new FunctionItem(12, "", R.mipmap.my_btn_share));
        }
        if (AppConfig.isInsuranceNeeded()) {
            functions.add(new FunctionItem(13, "", R.mipmap.my_btn_insure));
        }
        functions.add(new FunctionItem(14, "", R.mipmap.ico_invite));
        functions.add(new FunctionItem(-1, "", R.mipmap.my_ride_hailing));

        // replaceItems swaps the whole adapter list; the span lookup and the click listener are
        // given the fragment, not the list.
        adapter.replaceItems(functions);
        layoutManager.setSpanSizeLookup(new FunctionSpanSizeLookup(this));
        adapter.setOnItemClickListener(new FunctionItemClickListener(this));
        // When logged out, the refresh is ended at once so the indicator does not stay up; in the
        // logged-in branch this listener does not end it itself.
        smart_rl_.setOnRefreshListener(refreshLayout -> {
            if (XqcApplication.isLogin()) {
                loadData();
            } else {
                smart_rl_.finishRefresh();
            }
        });
        if (XqcApplication.isLogin()) {
            loadData();
        }
    }


    /**
     * Runs for events posted while this instance is registered with EventBus. Tag 11 only clears
     * the invite flag on the fragment's own userInfo and does not rebuild the grid; tag 14
     * reloads; tag 0 and any other tag do nothing.
     */
    @Subscribe
    public void eventBus(BusEvent event) {
        switch (event.tag) {
            case 0:
                break;
            case 11:
                userInfo.inviteCodeFlag = false;
                break;
            case 14:
                loadData();
                break;
        }
    }


    /**
     * Requests user info through the ApiService singleton and hands the result to a
     * MyFmDataCallback built with this fragment; called from initContent, the refresh listener and
     * tag 14.
     */
    public final void loadData() {
        NetUtil.request(getActivity(), false, true, ApiService.getInstance().getUserInfo(), new MyFmDataCallback(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_fm, container, false);
        ButterKnife.bind(this, view);
        initContent();
        return view;
    }

    /**
     * Static and takes the fragment explicitly, so myfm's views must be bound and its adapter
     * created, that is, initContent must already have run. Rebuilds the grid from scratch in the
     * same order as initContent, except that entry 8 also needs info.netCarCouponFlag and entry 14
     * needs info.inviteCodeFlag.
     */
    public static void bindUserInfo(MyFm myfm, UserAccountInfo info) {
        myfm.tv_user_name.setText(info.phoneNo);
        //填充数据
        List<FunctionItem> functions = new ArrayList<>();
        functions.add(new FunctionItem(1, "", R.mipmap.my_btn_order));
        functions.add(new FunctionItem(2, "", R.mipmap.my_btn_card));
        functions.add(new FunctionItem(3, "", R.mipmap.my_btn_car));
        if (AppConfig.isMemberLevelNeeded()) {
            functions.add(new FunctionItem(4, "", R.mipmap.my_btn_crown));
        }
        functions.add(new FunctionItem(5, "", R.mipmap.my_btn_message));
        functions.add(new FunctionItem(6, "", R.mipmap.my_btn_favorite_btn));
        functions.add(new FunctionItem(7, "", R.mipmap.my_btn_invoice));
        if (info.netCarCouponFlag && AppConfig.isNetCarAuthNeeded()) {
            functions.add(new FunctionItem(8, "", R.mipmap.my_ride_hailing));
        }
        functions.add(new FunctionItem(0, "", R.mipmap.my_ride_hailing));
        functions.add(new FunctionItem(9, "", R.mipmap.my_btn_sale));
        functions.add(new FunctionItem(10, "", R.mipmap.my__btn_integral));
        // With pointGradeFlag set and a non-empty grade, the grade is shown; in every other case
        // the points go through AmountFormatter, and the view is hidden when points is null.
        // Example: pointGradeFlag true, grade empty and points set takes the points path, and the
        // view stays visible.
        if (info.pointGradeFlag) {
            myfm.tv_user_level.setText(info.grade);
            if (TextUtils.isEmpty(info.grade)) {
                AmountFormatter.setFormatted(new StringBuilder(), info.points, "", myfm.tv_user_level);
                if (info.points == null) {
                    myfm.tv_user_level.setVisibility(View.GONE);
                } else {
                    myfm.tv_user_level.setVisibility(View.VISIBLE);
                }
            } else {
                myfm.tv_user_level.setVisibility(View.VISIBLE);
            }
        } else {
            AmountFormatter.setFormatted(new StringBuilder(), info.points, "", myfm.tv_user_level);
            if (info.points == null) {
                myfm.tv_user_level.setVisibility(View.GONE);
            } else {
                myfm.tv_user_level.setVisibility(View.VISIBLE);
            }
        }
        functions.add(new FunctionItem(11, "", R.mipmap.my_btn_coupon));
        if (AppConfig.isShareNeeded()) {
            functions.add(new FunctionItem(12, "", R.mipmap.my_btn_share));
        }
        if (AppConfig.isInsuranceNeeded()) {
            functions.add(new FunctionItem(13, "", R.mipmap.my_btn_insure));
        }

        if (info.inviteCodeFlag) {
            functions.add(new FunctionItem(14, "", R.mipmap.ico_invite));
        }

        functions.add(new FunctionItem(-1, "", R.mipmap.my_ride_hailing));

        myfm.adapter.replaceItems(functions);


        // An empty photo leaves whatever image the avatar already had.
        if (!TextUtils.isEmpty(info.photo)) {
            Glide.with(myfm.getActivity()).load(info.photo).into(myfm.civ_user_icon);
        }
        // This code only makes the invite banner visible; no branch in this class hides it again.
        if (info.inviteCouponFlag) {
            myfm.iv_ad_invite.setVisibility(View.VISIBLE);
        }
        // The wallet and voucher amounts are written on every bind, whatever the coupon group's
        // visibility.
        AmountFormatter.setFormatted(new StringBuilder(), info.acctAmount, "", myfm.tv_wallet_value);
        AmountFormatter.setFormatted(new StringBuilder(), info.voucherAmount, "", myfm.tv_coupon_value);
    }
}
