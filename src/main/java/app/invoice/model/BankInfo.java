/*
 * Pairs a bank's name with its numeric id.
 */
package app.invoice.model;

import java.io.Serializable;

/**
 * 银行信息
 */

public class BankInfo implements Serializable {
    public String bankName;
    public Integer bankId;
}
