/*
 * Sends the three coupon-screen requests, for home data, the coupon list and the applicable
 * stations, through NetUtil and routes each reply to its own callback. The constructor makes a
 * CouponPresenter that holds the activity and this controller. Each callback reaches the
 * CouponView through presenter.view.view, so the view given here receives every result.
 */
package app.coupon.controller;

import android.app.Activity;

import app.main.lib.common.core.util.NetUtil;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.request.RequestParams;
import app.coupon.presenter.CouponHost;
import app.coupon.presenter.CouponPresenter;
import app.coupon.presenter.CouponsCallback;
import app.coupon.presenter.HomeCallback;
import app.coupon.presenter.StationsCallback;
import app.coupon.view.CouponView;

public class CouponController {

    public CouponHost host;
    public CouponView view;

    public CouponController(Activity activity, CouponView view) {
        this.view = view;
        host = new CouponPresenter(activity, this);
    }

    // 加载活动与资讯
    public void loadHome(RequestParams param) {
        // host is a public CouponHost field. If it is set to any other CouponHost implementation,
        // this cast throws ClassCastException, and the same holds for the two other loaders.
        CouponPresenter presenter = (CouponPresenter) host;
        NetUtil.request(presenter.activity, true, true,
                ApiService.getInstance().loadHomeData(param),
                new HomeCallback(presenter));
    }

    // 加载活动列表
    public void loadCoupons(RequestParams param) {
        CouponPresenter presenter = (CouponPresenter) host;
        NetUtil.request(presenter.activity, true, true,
                ApiService.getInstance().loadCoupons(param),
                new CouponsCallback(presenter));
    }

    // 加载活动适用的电站
    public void loadStations(RequestParams param) {
        CouponPresenter presenter = (CouponPresenter) host;
        NetUtil.request(presenter.activity, true, true,
                ApiService.getInstance().loadStations(param),
                new StationsCallback(presenter));
    }
}
