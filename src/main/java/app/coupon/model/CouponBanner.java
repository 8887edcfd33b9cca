/*
 * Serializable summary of one coupon activity, as passed to showCoupons. Numeric fields and
 * bannerUrl start null, while couponName and stationDesc start as empty strings.
 */
package app.coupon.model;

import java.io.Serializable;

//活动简介

public class CouponBanner implements Serializable {
    public CouponBanner() {
    }

    public Integer couponId = null;//活动id
    public String bannerUrl = null;//广告图
    public String couponName = "";//活动名称
    public String stationDesc = "";//活动说明
    public Long startTime = null;//活动开始时间
    public Long endTime = null;//活动结束时间
    public Double giveMoney = null;//优惠金额
    public Integer rechargMoney = null;//充值金额
    public Integer hotFlag = null;
    public Integer activityType = null;//卡券活动性质
    public Integer bannerType = null;//广告图跳转类型
}
