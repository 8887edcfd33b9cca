/*
 * One buyer header: the filter matches and fills in name, and code is shown with it in each row.
 */
package app.invoice.model;

import java.io.Serializable;

/**
 * 发票抬头
 */
public class InvoiceHeader implements Serializable {
    public String name;
    public String code;
    public Integer count;
}
