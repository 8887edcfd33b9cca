package app.common.model;

import java.io.Serializable;

/** A dictionary entry: its id and the text shown for it. */
public class PayType implements Serializable {
    public String id;
    public String desc;

    public PayType(String id, String desc) {
        this.id = id;
        this.desc = desc;
    }
}
