/*
 * Bundles an order, its coupons and the related stations; each part stays null when absent.
 */
package app.station.pile.model;

import app.coupon.model.CouponBanner;

import java.io.Serializable;
import java.util.ArrayList;

public class StationOrderResult implements Serializable {
    public OrderInfo orderBean = null;//订单信息
    public ArrayList<CouponBanner> coupons = null;
    public ArrayList<StationInfo> stations = null;//站的信息
}
