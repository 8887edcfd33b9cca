/*
 * Pairs an id with an amount; both start null.
 */
package app.charge.model;

import java.io.Serializable;

public class PayAmount implements Serializable {

    public Integer id;
    public Double amount;
}
