/*
 * Marker type with no methods, under which CouponController keeps its presenter.
 */
package app.coupon.presenter;

public interface CouponHost {
}
