/*
 * One month label with its orders; the selection list adds the label once as a row, then the
 * orders.
 */
package app.invoice.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MonthGroup implements Serializable {
    public String month;
    public ArrayList<BillOrder> orders;
}
