/*
 * Serializable pile code with hour and min values; all three fields start null.
 */
package app.charge.model;

import java.io.Serializable;

public class ChargeSchedule implements Serializable {

    public String qrCode;

    public Integer hour;
    public Integer min;


}
