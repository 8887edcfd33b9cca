/*
 * Holds the nine coefficients in one array that transformPoints reads. The static builder composes
 * two square-to-quadrilateral maps. updateQuadrilateral builds a new transform and copies its
 * values into the held array, so everyone holding this object sees the change.
 */
package com.huawei.hms.scankit.detector;

/**
 * A plane projective transform x' = (a x + b y + c) / (g x + h y + i), y' = (d x + e y + f) / (g x + h y + i),
 * kept as {a..i}. Unlike ZXing's it can be replaced in place (updateQuadrilateral).
 */
public final class PerspectiveTransform {
    private final float[] m;

    private PerspectiveTransform(float[] m) {
        this.m = m;
    }

    /** Maps the quadrilateral (x0,y0)..(x3,y3) onto (x0p,y0p)..(x3p,y3p), corner by corner. */
    public static PerspectiveTransform quadrilateralToQuadrilateral(float x0, float y0, float x1, float y1, float x2,
        float y2, float x3, float y3, float x0p, float y0p, float x1p, float y1p, float x2p, float y2p, float x3p,
        float y3p) {
        // The inverse of the source quad's square map takes source points to the unit square, and
        // the target's square map then carries them onto the target quad.
        float[] toSquare = adjugate(squareToQuadrilateral(x0, y0, x1, y1, x2, y2, x3, y3));
        return new PerspectiveTransform(times(squareToQuadrilateral(x0p, y0p, x1p, y1p, x2p, y2p, x3p, y3p), toSquare));
    }

    /** Becomes quadrilateralToQuadrilateral from (3.5,3.5), (x1,y1), (x2,y2), (x3,y3) onto the four primed points. */
    public void updateQuadrilateral(float x1, float y1, float x2, float y2, float x3, float y3, float x0p, float y0p,
        float x1p, float y1p, float x2p, float y2p, float x3p, float y3p) {
        System.arraycopy(quadrilateralToQuadrilateral(3.5f, 3.5f, x1, y1, x2, y2, x3, y3, x0p, y0p, x1p, y1p, x2p, y2p,
            x3p, y3p).m, 0, m, 0, 9);
    }

    /** Transforms the (x, y) pairs in place. */
    public void transformPoints(float[] points) {
        for (int k = 0; k + 1 < points.length; k += 2) {
            float x = points[k];
            float y = points[k + 1];
            // w is the shared denominator; a point where w is 0 gives infinite or NaN coordinates.
            float w = m[6] * x + m[7] * y + m[8];
            points[k] = (m[0] * x + m[1] * y + m[2]) / w;
            points[k + 1] = (m[3] * x + m[4] * y + m[5]) / w;
        }
    }

    /** The unit square's (0,0), (1,0), (1,1), (0,1) onto the four points. */
    private static float[] squareToQuadrilateral(float x0, float y0, float x1, float y1, float x2, float y2, float x3,
        float y3) {
        // dx3 and dy3 are zero for a parallelogram, which makes g and h zero and the map affine.
        // The square (0,0), (2,0), (2,2), (0,2) gives a = 2, b = 0, c = 0, d = 0, e = 2, f = 0.
        float dx3 = x0 - x1 + x2 - x3;
        float dy3 = y0 - y1 + y2 - y3;
        float dx1 = x1 - x2;
        float dx2 = x3 - x2;
        float dy1 = y1 - y2;
        float dy2 = y3 - y2;
        float den = dx1 * dy2 - dx2 * dy1;
        float g = (dx3 * dy2 - dx2 * dy3) / den;
        float h = (dx1 * dy3 - dx3 * dy1) / den;
        return new float[]{x1 - x0 + g * x1, x3 - x0 + h * x3, x0, y1 - y0 + g * y1, y3 - y0 + h * y3, y0, g, h, 1};
    }

    /** The inverse up to scale, which is all a projective transform needs. */
    private static float[] adjugate(float[] a) {
        // Entries are row-major, and each entry [r][k] is the cofactor of [k][r]; the determinant
        // cancels in the division by w.
        return new float[]{a[4] * a[8] - a[5] * a[7], a[2] * a[7] - a[1] * a[8], a[1] * a[5] - a[2] * a[4],
            a[5] * a[6] - a[3] * a[8], a[0] * a[8] - a[2] * a[6], a[2] * a[3] - a[0] * a[5],
            a[3] * a[7] - a[4] * a[6], a[1] * a[6] - a[0] * a[7], a[0] * a[4] - a[1] * a[3]};
    }

    /** a after b. */
    private static float[] times(float[] a, float[] b) {
        float[] c = new float[9];
        for (int r = 0; r < 3; r++) {
            for (int k = 0; k < 3; k++) {
                // Row r of a times column k of b, both row-major, so applying c is the same as
                // applying b and then a.
                c[3 * r + k] = a[3 * r] * b[k] + a[3 * r + 1] * b[3 + k] + a[3 * r + 2] * b[6 + k];
            }
        }
        return c;
    }
}
