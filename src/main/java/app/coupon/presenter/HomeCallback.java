/*
 * Splits a home-data reply into coupons and infos and gives each to the CouponView, coupons first.
 * On failure both show methods get null. A reply whose list field is null reaches the view the
 * same way a failure does.
 */
package app.coupon.presenter;

import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.coupon.model.CouponList;

public class HomeCallback implements DataCallback {
    public final CouponPresenter presenter;

    public HomeCallback(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object bean) {
        CouponList couponList = (CouponList) bean;
        presenter.view.view.showCoupons(couponList.coupons);
        presenter.view.view.showInfos(couponList.infos);
    }

    @Override
    public void onFailure(ErrorInfo error) {
        presenter.view.view.showCoupons(null);
        presenter.view.view.showInfos(null);
    }
}
