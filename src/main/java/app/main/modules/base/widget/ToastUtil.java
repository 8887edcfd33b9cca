/*
 * Shows short toasts. The one-argument form uses the application from Utils.getApp, so it needs no
 * screen at hand.
 */
package app.main.modules.base.widget;

import android.content.Context;
import android.widget.Toast;

import com.elnevik.xqc.Util.UtilCode.util.Utils;

public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(String message) {
        show(Utils.getApp(), message);
    }
}
