/*
 * Screen side of the coupon flow. Each method receives either a reply list or null, which the
 * callbacks pass on failure or when a reply field is absent.
 */
package app.coupon.view;

import app.coupon.model.CouponBanner;
import app.coupon.model.InfoItem;
import app.coupon.model.StationItem;

import java.util.ArrayList;

public interface CouponView {

    void showCoupons(ArrayList<CouponBanner> coupons);

    void showInfos(ArrayList<InfoItem> infos);

    void showStations(ArrayList<StationItem> stations);

}
