/*
 * Boxed fields stay null when the answer leaves them out; NetUtil.sum and sub count such a null as
 * 0.
 */
package app.main.modules.account.balance.model;

import java.io.Serializable;

/** The account's money figures. ccbUnconPay 1 means CCB password-free pay is on. */
public class BalanceResp implements Serializable {
    public Double acctAmount;
    public Double voucherAmount;
    public Double agilityAmount;
    public Integer ccbUnconPay;
}
