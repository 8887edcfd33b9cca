/*
 * Serializable order summary with status, pile code, creation time, type, an SOC string and the
 * order id.
 */
package app.charge.model;

import java.io.Serializable;

public class OrderSnapshot implements Serializable {

    public Integer orderStatus;
    public String qrCode;
    public Long createTime;
    public Integer orderType;
    public String SOC;

    public Integer billPayId; //订单ID

}
