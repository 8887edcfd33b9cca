/*
 * Stores x and y both in ZXing's base class and in its own public final fields, and adds a
 * mirrored flag fixed when the point is built.
 */
package com.huawei.hms.scankit.detector;

/** An image point. It is also ZXing's point, so ZXing's callbacks and results take it. */
public class ResultPoint extends com.google.zxing.ResultPoint {
    public final float x;
    public final float y;
    private final boolean mirrored;

    public ResultPoint(float x, float y, boolean mirrored) {
        super(x, y);
        this.x = x;
        this.y = y;
        this.mirrored = mirrored;
    }

    public boolean isMirrored() {
        return mirrored;
    }
}
