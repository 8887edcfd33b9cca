/*
 * One history row: a non-empty redString shows as a tag and the status dict id picks the status
 * color. applyMoney is boxed so it can be absent, while applyTime and count default to zero.
 */
package app.invoice.model;

import app.data.entity.BaseSample;
import app.common.model.PayType;

import java.io.Serializable;

/**
 * 简要的开票信息，用在开票记录中
 */
public class InvoiceRecord extends BaseSample implements Serializable {

    public int invoiceId;
    public PayType invoiceTypeDict;    // 发票类型

    public Double applyMoney;           // 申请金额
    public long applyTime;          // 时间
    public PayType invoiceStatusDict;  // 发票状态

    public int count;// 开票的订单数量
    public String redString; //红冲还是蓝票
}
