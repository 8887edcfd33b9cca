/*
 * One order that can be invoiced; isChecked is selection state that starts false, and billPayId is
 * what goes into the selection id string.
 */
package app.invoice.model;

import java.io.Serializable;

public class BillOrder implements Serializable {

    public Double actualFee;    // 实收金额
    public Integer billPayId;//所属订单ID
    public Long startTime;
    public String stationName;
    public String billPayNo;   //账单编号
    public boolean isChecked = false;
}
