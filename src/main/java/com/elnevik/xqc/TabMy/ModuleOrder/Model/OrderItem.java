/*
 * Holds one order's fields from the server as public boxed values, so any of them may be null.
 * Being Serializable, it can be put into an Intent or a Bundle.
 */
package com.elnevik.xqc.TabMy.ModuleOrder.Model;

import java.io.Serializable;

/** A charging order as the order list and detail show it. orderStatus "1" charging, "2" finished. */
public class OrderItem implements Serializable {
    public Integer billPayId;
    public Integer orderType;
    public String billPayNo;
    public String stationName;
    public String pileName;
    public String gunNo;
    public String orderStatus;
    public Long startTime;
    public Long endTime;
    public Double chargePower;
    public Double actualFee;
}
