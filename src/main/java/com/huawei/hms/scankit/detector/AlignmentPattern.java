/*
 * Wraps an alignment-pattern centre as a ResultPoint that is never marked mirrored.
 */
package com.huawei.hms.scankit.detector;

/** The centre of an alignment pattern (in the image, or in module space). Its module size is not kept. */
public final class AlignmentPattern extends ResultPoint {
    public AlignmentPattern(float x, float y, float estimatedModuleSize) {
        super(x, y, false);
    }
}
