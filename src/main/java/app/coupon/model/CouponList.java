/*
 * Home-data reply that HomeCallback splits between showCoupons and showInfos. Both lists start
 * null.
 */
package app.coupon.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CouponList implements Serializable {
    public CouponList() {
    }

    public ArrayList<CouponBanner> coupons = null;
    public ArrayList<InfoItem> infos = null;
}
