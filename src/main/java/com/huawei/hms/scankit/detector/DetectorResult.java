/*
 * Carries ZXing's sampled bits and pattern points together with the corner points and module size,
 * so later steps get all of them from one object; the arrays are stored as given.
 */
package com.huawei.hms.scankit.detector;

import com.google.zxing.common.BitMatrix;

/** ZXing's detector result (the sampled modules and the pattern centres), plus the symbol's corners and module size. */
public final class DetectorResult extends com.google.zxing.common.DetectorResult {
    public final ResultPoint[] corners;
    public final float moduleSize;

    public DetectorResult(BitMatrix bits, ResultPoint[] points, ResultPoint[] corners, float moduleSize) {
        super(bits, points);
        this.corners = corners;
        this.moduleSize = moduleSize;
    }
}
