/*
 * Gives access to the charge_prefs preferences file; every getInstance call builds a new handle.
 */
package core.charging.client.common.prefs;

public class ChargePrefs extends Prefs {

    private ChargePrefs() {
        super("charge_prefs");
    }

    /** A light handle on the "charge_prefs" file of the running application. */
    public static ChargePrefs getInstance() {
        return new ChargePrefs();
    }
}
