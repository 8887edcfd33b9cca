/*
 * Holds static helpers for the scan screens. The torch uses the legacy Camera API and keeps the
 * opened camera in a static field between calls, so switching on opens it once and switching off
 * releases it. decodeBitmap reads an image's size first, then decodes it at the coarsest
 * power-of-two sample that still covers the requested size. getPathFromUri resolves a picked image
 * to a file path, and dp2px converts density-independent pixels for the current screen.
 */
package core.media.scan.camera.util;

import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;

import com.elnevik.xqc.Util.UtilCode.util.Utils;

/** The torch through the legacy camera, picked-image loading, and dp to px. */
public final class CameraUtils {

    /** Open while the torch is on. */
    public static Camera camera;

    private CameraUtils() {
    }

    public static boolean isCameraOpen() {
        return camera != null;
    }

    /**
     * Switching off always releases and clears the camera, even when it was opened only by this
     * same call.
     */
    public static void setFlashlight(boolean on) {
        if (camera == null) {
            camera = Camera.open();
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        if (!on) {
            camera.release();
            camera = null;
        }
    }

    /** The image at path, scaled down by powers of two while it stays at least width x height. */
    public static Bitmap decodeBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Example: for a 4000x3000 image and a 1000x700 target, the sample goes 1 to 2
        // (2000x1500), then to 4 (1000x750); at 8 the width would be 500, below 1000, so it stops
        // at 4.
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static String getPathFromUri(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = Utils.getApp().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // Returns null when the resolver gives no cursor or no row; try-with-resources closes
            // the cursor either way.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public static int dp2px(int dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, which gives 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
