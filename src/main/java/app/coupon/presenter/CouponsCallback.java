/*
 * Sends a coupon-list reply to the CouponView through the presenter and then the controller. A
 * failure passes null to showCoupons, so the view gets null in place of a list.
 */
package app.coupon.presenter;

import java.util.ArrayList;

import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.coupon.model.CouponBanner;

public class CouponsCallback implements DataCallback {
    public final CouponPresenter presenter;

    public CouponsCallback(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // This is an unchecked cast, so a reply that is not an ArrayList throws ClassCastException
        // here.
        ArrayList<CouponBanner> coupons = (ArrayList<CouponBanner>) o;
        presenter.view.view.showCoupons(coupons);
    }

    @Override
    public void onFailure(ErrorInfo error) {
        presenter.view.view.showCoupons(null);
    }
}
