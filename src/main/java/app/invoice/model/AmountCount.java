/*
 * Holds a total amount and a total count, both boxed so either can be null.
 */
package app.invoice.model;

import java.io.Serializable;

/**
 * 总额及总数的简要信息
 */
public class AmountCount implements Serializable {
    public Double amount; // 总计金额
    public Integer count; // 总计数量
}
