/*
 * Holds the activity used as the request context and the owning CouponController. Callbacks use
 * the controller field, named view, to reach the CouponView.
 */
package app.coupon.presenter;

import android.app.Activity;

import app.coupon.controller.CouponController;

public class CouponPresenter implements CouponHost {

    public Activity activity;
    public CouponController view;

    public CouponPresenter(Activity activity, CouponController view) {
        this.activity = activity;
        this.view = view;
    }
}
