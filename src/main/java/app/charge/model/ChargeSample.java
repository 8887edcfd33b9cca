/*
 * One reading keyed by time, with chargeU, chargeI, chargeSoc and chargeTemp; every field is a
 * boxed type, so the constructor accepts nulls and stores them as given.
 */
package app.charge.model;

import java.io.Serializable;

public class ChargeSample implements Serializable {

    public Long time;
    public Double chargeU;
    public Double chargeI;
    public Double chargeSoc;
    public Double chargeTemp;

    public ChargeSample(final Long time, final Double chargeU, final Double chargeI, final Double chargeSoc, final Double chargeTemp) {
        this.time = time;
        this.chargeU = chargeU;
        this.chargeI = chargeI;
        this.chargeSoc = chargeSoc;
        this.chargeTemp = chargeTemp;
    }

}
