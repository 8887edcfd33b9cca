/*
 * Serializable detail of one coupon activity, with its attending group held as a DictItem and its
 * rules as an untyped list. Only couponName starts as an empty string, and every other field
 * starts null.
 */
package app.coupon.model;

import app.station.pile.model.DictItem;

import java.io.Serializable;
import java.util.ArrayList;

//活动详情

public class CouponDetail implements Serializable {
    public CouponDetail() {
    }

    public Integer couponId = null;//活动id
    public String couponName = "";//活动名称
    public String couponsUrl;
    public Integer rechargMoney = null;//充值金额
    public DictItem attendDict = null;//参加人群
    public ArrayList<Object> couponRules = null;//活动说明
    public String couponFrom = null;//卡卷来源
}
