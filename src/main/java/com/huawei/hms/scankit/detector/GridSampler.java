/*
 * One shared, stateless instance. sample walks the target grid a row at a time, maps that row's
 * module centres through the transform in one call, and sets each bit whose mapped pixel is black.
 */
package com.huawei.hms.scankit.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;

/** Reads each module at the image point that the transform maps its centre to. */
public final class GridSampler {
    public static final GridSampler gridSampler = new GridSampler();

    /** With nudge, a point up to one pixel outside the image is read at the edge; any other outside point is not found. */
    public BitMatrix sample(BitMatrix image, int dimensionX, int dimensionY, PerspectiveTransform transform,
        boolean nudge) throws NotFoundException {
        BitMatrix bits = new BitMatrix(dimensionX, dimensionY);
        // One buffer of x,y pairs for a whole row; it is refilled with centres x + 0.5, y + 0.5
        // before each call, because transformPoints overwrites it.
        float[] points = new float[2 * dimensionX];
        for (int y = 0; y < dimensionY; y++) {
            for (int x = 0; x < dimensionX; x++) {
                points[2 * x] = x + 0.5f;
                points[2 * x + 1] = y + 0.5f;
            }
            transform.transformPoints(points);
            for (int x = 0; x < dimensionX; x++) {
                if (image.get(inside((int) points[2 * x], image.getWidth(), nudge),
                    inside((int) points[2 * x + 1], image.getHeight(), nudge))) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

    private static int inside(int value, int size, boolean nudge) throws NotFoundException {
        if (value >= 0 && value < size) {
            return value;
        }
        if (nudge && value >= -1 && value <= size) {
            // For width 100, -1 reads column 0 and 100 reads column 99, while -2 or 101 fail.
            return value < 0 ? 0 : size - 1;
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
