/*
 * Wraps one private SharedPreferences file of the application, opened by a name that each subclass
 * fixes. put picks the editor method by the value's runtime type: null removes the key, and
 * Integer and Boolean keep their types. Anything else is saved as its toString, and apply commits
 * the change.
 */
package core.charging.client.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnevik.xqc.Util.UtilCode.util.Utils;

/** One SharedPreferences file: read through sp, written through put. */
public class Prefs {

    public final SharedPreferences sp;

    Prefs(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }
}
