/*
 * One static method turns matched module and image point pairs into the arguments
 * PerspectiveTransform.updateQuadrilateral takes. It builds least-squares normal equations, solves
 * them by elimination, and maps four fixed module corners through the result.
 */
package com.huawei.hms.scankit.util;

/** Geometry fitting, in plain Java (no OpenCV is loaded). */
public final class LoadOpencvJNIUtil {

    /**
     * Fits a homography H from module points onto image points (pointCount pairs each) by least
     * squares, h33 = 1. Returns the 14 arguments of PerspectiveTransform.updateQuadrilateral: the
     * module points (far,3.5), (far,far), (3.5,far) with far = modulePoints[2], then H of (3.5,3.5)
     * and of those three. Empty below 4 points or when the fit is singular.
     */
    public static float[] QuadFitting(float[] modulePoints, int pointCount, float[] imagePoints) {
        if (pointCount < 4) {
            return new float[0];
        }
        // Normal equations of the 8 unknowns, the right-hand side in column 8.
        double[][] n = new double[8][9];
        for (int p = 0; p < pointCount; p++) {
            double x = modulePoints[2 * p];
            double y = modulePoints[2 * p + 1];
            double u = imagePoints[2 * p];
            double v = imagePoints[2 * p + 1];
            // Each pair gives two linear rows, from u(gx + hy + 1) = ax + by + c and v(gx + hy +
            // 1) = dx + ey + f. Summing row[i] * row[j] builds A^T A in columns 0 to 7 and A^T b
            // in column 8.
            for (double[] row : new double[][]{{x, y, 1, 0, 0, 0, -x * u, -y * u, u}, {0, 0, 0, x, y, 1, -x * v, -y * v, v}}) {
                for (int i = 0; i < 8; i++) {
                    for (int j = 0; j < 9; j++) {
                        n[i][j] += row[i] * row[j];
                    }
                }
            }
        }
        // Gauss-Jordan elimination with partial pivoting.
        for (int c = 0; c < 8; c++) {
            int pivot = c;
            for (int r = c + 1; r < 8; r++) {
                if (Math.abs(n[r][c]) > Math.abs(n[pivot][c])) {
                    pivot = r;
                }
            }
            // A pivot below 1e-9 means the points cannot fix all eight unknowns, as when all lie
            // on one line.
            if (Math.abs(n[pivot][c]) < 1e-9) {
                return new float[0];
            }
            double[] swap = n[c];
            n[c] = n[pivot];
            n[pivot] = swap;
            for (int r = 0; r < 8; r++) {
                // Each pass clears column c from every other row, so the matrix ends diagonal and
                // h[i] is column 8 divided by the diagonal entry.
                double f = r == c ? 0 : n[r][c] / n[c][c];
                for (int j = c; j < 9; j++) {
                    n[r][j] -= f * n[c][j];
                }
            }
        }
        double[] h = new double[8];
        for (int i = 0; i < 8; i++) {
            h[i] = n[i][8] / n[i][i];
        }
        float far = modulePoints[2];
        float[] quad = {far, 3.5f, far, far, 3.5f, far, 3.5f, 3.5f, far, 3.5f, far, far, 3.5f, far};
        // The first six values stay as module points. Indices 6 to 13 start as (3.5,3.5),
        // (far,3.5), (far,far) and (3.5,far) and are overwritten with their images under H.
        for (int k = 6; k < 14; k += 2) {
            double x = quad[k];
            double y = quad[k + 1];
            double w = h[6] * x + h[7] * y + 1;
            quad[k] = (float) ((h[0] * x + h[1] * y + h[2]) / w);
            quad[k + 1] = (float) ((h[3] * x + h[4] * y + h[5]) / w);
        }
        return quad;
    }
}
