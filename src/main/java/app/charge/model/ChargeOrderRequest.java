/*
 * Serializable set of charge parameters with defaults: chargeFrom starts at 1, doubleGuns at false
 * and chargeType at an empty string, while the other fields stay null until set.
 */
package app.charge.model;

import app.data.entity.BaseSample;

import java.io.Serializable;

public class ChargeOrderRequest extends BaseSample implements Serializable {

    public Integer chargeFrom = 1;
    public String qrCode;
    public Integer minutes;
    public Integer money;
    public Double power;
    public Boolean doubleGuns = false;
    public Integer chargePayWay;
    public Integer id;
    public String chargeType = "";

}
