/*
 * Gives access to the guide_prefs preferences file; every getInstance call builds a new handle.
 */
package core.charging.client.common.prefs;

public class GuidePrefs extends Prefs {

    private GuidePrefs() {
        super("guide_prefs");
    }

    /** A light handle on the "guide_prefs" file of the running application. */
    public static GuidePrefs getInstance() {
        return new GuidePrefs();
    }
}
