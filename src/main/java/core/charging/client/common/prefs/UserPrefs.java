/*
 * Gives access to the user_prefs preferences file; every getInstance call builds a new handle.
 */
package core.charging.client.common.prefs;

public class UserPrefs extends Prefs {

    private UserPrefs() {
        super("user_prefs");
    }

    /** A light handle on the "user_prefs" file of the running application. */
    public static UserPrefs getInstance() {
        return new UserPrefs();
    }
}
