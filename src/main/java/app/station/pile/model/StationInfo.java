/*
 * Holds the detail data of one charging station, mostly as strings and dictionary items, plus
 * lists of piles, pictures, coupons and surrounding items. getPosition turns the stored latitude
 * and longitude strings into a map coordinate.
 */
package app.station.pile.model;

import com.amap.api.maps.model.LatLng;

import app.common.model.PayType;
import app.coupon.model.CouponBanner;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * description: 充电站详情
 */
public class StationInfo implements Serializable {
    public String address = "";
    public String stationId;//充电站的id
    public String stationName;//充电站名称
    public int chargeWay;//充电方式
    public String electricityFee = "";//电费
    public String serviceFee = "";//服务费
    public String parkFee = "";//停车费
    public DictItem stationTypeDict;//充电站类型
    public String buildStatus;//建设状态
    public String minFee;//最低电价
    public DictItem stationStatusDict;//充电站状态
    public DictItem couponStationDict;
    public DictItem hasChargeDict;//是否支持预充电
    public DictItem stationFromDict;//充电站来源
    public DictItem availableCouponDict;//是否支持优惠券
    public DictItem chargeSpeedTypeDict;//充电方式
    public String stationStatus;//充电站状态
    /**
     * Defaults to 1 when not supplied.
     */
    public int bannerType = 1;//banner类型
    public String mark;//标签
    /**
     * Kept as text; getPosition parses it together with stationLng.
     */
    public String stationLat;//充电站纬度
    public String stationTel = "";//充电站电话
    public String stationLng;//充电站经度
    public DictItem stationModelDict;//充电站模式
    /**
     * Pile counts default to 0. The boxed counts can still be set to null; the int ones cannot.
     */
    public Integer dcPileTotal = 0;//直流桩总数
    public String chargeType;//充电类型
    public Integer dcPileIdle = 0;//直流桩空闲数
    public Integer acPileTotal = 0;//交流桩总数
    public int acPileIdle = 0; //交流桩空闲数
    public Integer twoWheelPileTotal = 0;//二轮车交流桩总数
    public int twoWheelPileIdle = 0; //二轮车交流桩空闲数
    public String boutiqueStationType;//精品站类型
    public String stationLocationPic;//位置图片
    public String distance;//距离
    public ArrayList<PayType> stationCharacter;//充电站特性
    public ArrayList<CouponBanner> coupons;//可用优惠券
    public ArrayList<CouponBanner> discountList;//优惠列表
    public String stationModel;//充电站模式
    public String feeDesc;//收费说明
    public FeePeriods feeModel;//收费标准
    /**
     * Each entry is a PileInfo of the kind the pile adapters render.
     */
    public ArrayList<PileInfo> items;//充电桩列表
    public String busineHours;//营业时间
    public String stationFee;
    public ArrayList<StationPeripheral> stationPeriphera;//充电站周边
    public String invoiceService = "";//开票渠道
    public ArrayList<DictItem> stationPics;//充电站图片
    public String payMent;
    public String smallPic;

    /**
     * Returns null when either coordinate is null or not a number, because the parse exception is
     * swallowed, so callers must check for null. Example: "31.2" and "121.5" give a point at 31.2,
     * 121.5.
     */
    public LatLng getPosition() {
        LatLng latLng = null;
        try {
            Double lat = Double.parseDouble(stationLat);
            Double lng = Double.parseDouble(stationLng);
            latLng = new LatLng(lat, lng, false);
        } catch (Exception ignored) {
        }

        return latLng;
    }
}
