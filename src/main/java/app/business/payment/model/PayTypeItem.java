/*
 * Plain holder pairing a PayType with its tip text; the adapter reads payType.desc and tip for
 * each row.
 */
package app.business.payment.model;

import app.common.model.PayType;

/** A row of the pay-type list: the way to pay and a tip shown beside it. */
public class PayTypeItem {
    public String tip;
    public PayType payType;

    public PayTypeItem(String tip, PayType payType) {
        this.tip = tip;
        this.payType = payType;
    }
}
