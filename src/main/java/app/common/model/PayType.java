/*
 * Holds one payment choice as a code and a label, both plain public fields that the constructor
 * sets and anything may change later.
 */
package app.common.model;

import java.io.Serializable;

/** A way to pay, as a dictionary pair: "01" Alipay, "02" WeChat Pay. */
public class PayType implements Serializable {
    public String id;
    public String desc;

    public PayType(String id, String desc) {
        this.id = id;
        this.desc = desc;
    }
}
