package app.invoice.model;

import app.data.entity.BaseSample;
import app.common.model.PayType;

import java.io.Serializable;

/**
 * 发票实体
 */
public class InvoiceDetail extends BaseSample implements Serializable {
    public int invoiceId;       // 发票ID

    public PayType buyerTypeDict;      // 购买方类型
    public String buyTaxpayerId;  // 纳税人号码
    public String buyAddr;          // 地址
    public String buyPhone;         // 电话
    public String buyBank;          // 开户行
    public String buyAcct;          // 银行账户
    public String buyName;          // 购买方名称
    public String buyEmail;         // 邮箱

    public PayType invoiceTypeDict;    // 发票类型

    public String recipientName;    // 收件人姓名
    public String recipientPhone;   // 收件人电话
    public String recipientAddr;    // 收件人地址
    public Double applyMoney;           // 申请金额
    public long applyTime;          // 申请时间
    public PayType invoiceStatusDict;  // 发票状态
    public String msg;              // 失败原因
    public long invoiceTime;        // 开票时间
    public String serialNo;         // 电票流水号
    public String canApplyRedFlag;  //是否具备红冲发票申请条件

}
