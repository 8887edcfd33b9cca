/*
 * Serializable snapshot of a charging session: pile and gun identifiers, readings and money
 * amounts kept as strings, message texts, and the order's status, type and ids.
 */
package app.charge.model;

import java.io.Serializable;

public class ChargeStatus implements Serializable {

    public String message;

    public Long dataTime;

    /** 桩地址 */
    public String pileAddr;
    /** 枪编号 */
    public String gunNo;

    /**
     * The fields ending in 2 form a second set beside pileAddr, gunNo, pileName and innerId.
     */
    public String pileAddr2;

    public String gunNo2;
    /** 充电电压 */
    public String voltage;
    /** 充电电流 */
    public String aCurrent;
    /** 电池soc */
    public String batterySoc;
    /** 电池温度 */
    public String batteryTmp;
    public String gunTmp;
    /** 充电电量 */
    public String chargePower;
    /** 充电电量字符串 */
    public String chargePowerStr;
    /** 充电金额 */
    public String costMoney;
    /** 充电金额字符串 */
    public String costMoneyStr;
    public String amountMessage;
    /** 警告信息 */
    public String warnMessage;

    public String pileName;
    public String pileName2;
    public Integer innerId;
    public Integer innerId2;
    /** 订单状态 */
    public Integer orderStatus;
    public Integer orderType;
    public Integer ortMode;

    public int jumpGunFlag;
    public String stationName;
    public Long startTime;
    public String qrCode;
    public Integer billPayId;
    public String chargeSetting;

    /**
     * These three ints, like jumpGunFlag, default to 0, while the boxed fields above stay null
     * when unset.
     */
    public int batteryLevel = 0;
    public int gunLevel = 0;
    public int chargeWay = 0;

}
