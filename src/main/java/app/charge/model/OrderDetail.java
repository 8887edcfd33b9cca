/*
 * Serializable order details: amount, fee text, state, pile name and code, the guns as GunStatus
 * entries, and order ids; guns is null unless set.
 */
package app.charge.model;

import app.station.pile.model.GunStatus;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable {

    public Double acctAmount;
    public String feeInfo; //充电费用
    public Integer state;
    public String pileName; //桩名
    public String qrCode; //桩码
    public List<GunStatus> guns; //枪状态列表
    public Integer orderType;
    public Integer billPayId; //订单ID
}
