/*
 * A ResultPoint that also keeps the module size measured across the pattern, and passes the
 * mirrored flag on to ResultPoint.
 */
package com.huawei.hms.scankit.detector;

/** The centre of one of the three finder squares, with the module size measured across it. */
public final class FinderPattern extends ResultPoint {
    private final float estimatedModuleSize;

    public FinderPattern(float x, float y, float estimatedModuleSize, boolean mirrored) {
        super(x, y, mirrored);
        this.estimatedModuleSize = estimatedModuleSize;
    }

    public float getEstimatedModuleSize() {
        return estimatedModuleSize;
    }
}
