// Stand-in for MPAndroidChart's Utils (library not served): only the SDK level check.
package com.github.mikephil.charting.utils;

import android.os.Build;

public final class Utils {
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
