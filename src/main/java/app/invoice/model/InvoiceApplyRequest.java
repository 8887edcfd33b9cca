/*
 * Carries one invoice application: the chosen orders, buyer and tax details, contact and delivery
 * fields, and the amount. invoiceType, buyerType and applyInvoiceType are strings with preset
 * defaults. billPayIds takes the comma-joined form that getSelectedBillPayIds builds, and in
 * select-all mode it lists the unselected orders, as that method does.
 */
package app.invoice.model;

import app.data.entity.BaseSample;

import java.io.Serializable;

/**
 * 发票申请请求
 */

public class InvoiceApplyRequest extends BaseSample implements Serializable{
    public Integer orgId;
    public String billPayIds;       // 订单列表；全选模式下填未选订单列表
    public Integer selectState;     // 选择状态
    public String invoiceType = "0";        //发票抬头类型
    public String invoiceFrom;       // 发票抬头
    public String buyerType = "1";          // 购买方类型
    public String buyName;          // 购买方名称
    public String buyTaxpayerId;    // 纳税人号码
    public String buyAddr;          // 地址
    public String buyPhone;         // 电话
    public String buyBank;          // 开户行
    public String buyAcct;          // 银行账户
    public String applyInvoiceType = "1";   // 申请发票类型
    public String invoicePhone;     // 手机号码
    public String buyEmail;         // 邮箱
    public String recipientName;    // 收件人姓名
    public String recipientPhone;   // 收件人电话
    public String recipientAddr;    // 收件人地址
    public String invoicePeople; //开票人
    public String invoiceAddress; // 发票地址
    public Integer orderType;
    public Double applyMoney;
}
