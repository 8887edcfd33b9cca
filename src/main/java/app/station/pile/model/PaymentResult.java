/*
 * Carries the outcome of a payment request. Every field starts null, and the integers are boxed so
 * that absent values stay null.
 */
package app.station.pile.model;

import java.io.Serializable;

/**
 * description: 支付结果
 */
public class PaymentResult implements Serializable {
    public Integer billPayId = null;
    public Integer orderType = null;
    public Integer payState = null;
    public String qrCode = null;
    public String message;
    public Integer orderStatus;
}
