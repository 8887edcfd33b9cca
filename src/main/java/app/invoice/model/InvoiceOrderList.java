/*
 * One batch of invoiceable orders grouped by month; list may be null, in which case nothing is
 * added to the selection list, and count is a separate total that is not worked out from list.
 */
package app.invoice.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 可开票订单列表，根据月份分组
 */
public class InvoiceOrderList implements Serializable {
    public Integer orgId;
    public Integer orderType;
    public String applyInvoiceType;
    public Integer count;           // 可开票的订单总数
    public ArrayList<MonthGroup> list;

}
