/*
 * Shortens two common Activity calls: starting another Activity by class, and reading one extra
 * from the Intent that started an Activity, which yields null when that Intent carried no extras.
 */
package core.tools.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Activity activity, Class<? extends Activity> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /** The extra stored under key in the Activity's starting Intent, or null. */
    public static Object getExtra(Activity activity, String key) {
        Bundle extras = activity.getIntent().getExtras();
        return extras == null ? null : extras.get(key);
    }
}
