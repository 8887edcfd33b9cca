/*
 * Order type and id together with a payment state kept as a string.
 */
package app.charge.model;

import java.io.Serializable;

public class PayStateInfo implements Serializable {

    /** 订单类型 */
    public Integer orderType;
    public Integer billPayId;
    public String payState;
}
