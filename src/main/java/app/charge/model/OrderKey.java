/*
 * Pairs an order type with an order id; both are boxed and stay null until set.
 */
package app.charge.model;

import java.io.Serializable;

public class OrderKey implements Serializable {

    /** 订单类型 */
    public Integer orderType;
    /** 订单ID */
    public Integer billPayId;

}
