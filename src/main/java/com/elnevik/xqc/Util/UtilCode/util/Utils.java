/*
 * Gives static code the Application by reading the instance XqcApplication stores in onCreate; it
 * is null until that runs.
 */
package com.elnevik.xqc.Util.UtilCode.util;

import android.app.Application;

import com.elnevik.xqc.XqcApplication;

public final class Utils {

    private Utils() {
    }

    /** The running application. */
    public static Application getApp() {
        return XqcApplication.instance;
    }
}
