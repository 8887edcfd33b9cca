/*
 * Holds the blue and red invoice details for one summary, each an InvoiceDetail reference that can
 * be null, plus a total count.
 */
package app.invoice.model;

import app.data.entity.BaseSample;

import java.io.Serializable;

/**
 * 发票摘要，同时展示蓝票和红票信息的
 */
public class InvoiceSummary extends BaseSample implements Serializable {
    public int count;                        // 开票总数量
    public InvoiceDetail blueInvoiceInfo; // 蓝票信息
    public InvoiceDetail redInvoiceInfo;  // 红票信息
}
