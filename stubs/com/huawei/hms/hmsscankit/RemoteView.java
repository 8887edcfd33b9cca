package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Stand-in for Huawei Scan Kit's RemoteView, the camera preview that scans. onFrame stands in for
 * the camera: a frame (in this view's pixels) handed over while resumed is read inside the bounding
 * box through ScanUtil, and the codes found go to the OnResultCallback on the main thread. A frame
 * darker or lighter than the last one flips the light button's visibility. The torch is a flag.
 */
public class RemoteView extends FrameLayout {
    private final Rect boundingBox;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnResultCallback onResultCallback;
    private OnLightVisibleCallBack onLightVisibleCallBack;
    private volatile boolean resumed;
    private boolean dark;
    private boolean light;

    private RemoteView(Context context, Rect boundingBox) {
        super(context);
        this.boundingBox = boundingBox;
    }

    public static class Builder {
        private Activity context;
        private Rect boundingBox;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        /** Any format: the stand-in reads QR codes. */
        public Builder setFormat(int format) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, boundingBox);
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.onResultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        this.onLightVisibleCallBack = callback;
    }

    /**
     * The lifecycle methods other than onResume and onPause have empty bodies in this stub, and
     * those two only decide whether onFrame reads frames. Scan Kit's RemoteView instead opens,
     * runs and releases its camera preview through these calls.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public boolean getLightStatus() {
        return light;
    }

    public boolean switchLight() {
        light = !light;
        return light;
    }

    /** One camera frame; it is read on the calling thread. Frames are dropped while paused. */
    public void onFrame(Bitmap frame) {
        if (!resumed) {
            return;
        }
        Rect box = new Rect(boundingBox);
        if (!box.intersect(0, 0, frame.getWidth(), frame.getHeight())) {
            return;
        }
        Bitmap boxed = Bitmap.createBitmap(frame, box.left, box.top, box.width(), box.height());
        showLightIfDark(boxed);
        HmsScan[] scans = ScanUtil.decodeWithBitmap(getContext(), boxed, null);
        if (scans.length > 0) {
            mainHandler.post(() -> {
                if (resumed && onResultCallback != null) {
                    onResultCallback.onResult(scans);
                }
            });
        }
    }

    private void showLightIfDark(Bitmap frame) {
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        long sum = 0;
        for (int pixel : pixels) {
            sum += Color.red(pixel) + Color.green(pixel) + Color.blue(pixel);
        }
        boolean isDark = sum < 3L * 64 * pixels.length;
        if (isDark != dark) {
            dark = isDark;
            if (onLightVisibleCallBack != null) {
                mainHandler.post(() -> onLightVisibleCallBack.onVisibleChanged(isDark));
            }
        }
    }
}
