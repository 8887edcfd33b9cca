/*
 * Carries one value, the signed order string, in a public mutable field.
 */
package app.account.pay.model;

/** A prepay order as the Alipay SDK takes it: the server's signed order string. */
public class AlipayOrderInfo {
    public String signedParams;
}
