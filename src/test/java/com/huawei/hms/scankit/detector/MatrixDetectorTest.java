/*
 * Checks MatrixDetector on real QR symbols: assertReads encodes text with ZXing at a fixed
 * version, maps it through a turn and a trapezoid perspective into a larger blank image, then
 * detects it and decodes the sampled bits to compare the text. The other tests call
 * estimateDimension and processFinderPatternInfo with hand-placed finder centres. ScanConfig's
 * static fields are shared state, so flags switched on must be switched off in finally.
 */
package com.huawei.hms.scankit.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.Decoder;

import java.util.Map;

import org.junit.Test;

public class MatrixDetectorTest {

    /** Reads a QR symbol of the version, 4 px a module, its top edge shortened by the tilt, turned by the angle. */
    private static void assertReads(int version, double degrees, float tilt) throws Exception {
        String text = "PILE-" + version + "-" + degrees;
        // QRCodeWriter adds 4 modules of margin on each side, so the width is 4v+17 modules plus
        // 8, at 4 px each; version 1 gives 29 modules and 116 px, an exact multiple, so every
        // module is 4 px.
        int size = (4 * version + 25) * 4;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
            Map.of(EncodeHintType.QR_VERSION, version));
        // Half again as wide, because a square turned by any angle spans at most √2 ≈ 1.41 of its
        // side; 116 gives 174.
        int out = size * 3 / 2;
        // Corners of the unit square clockwise from top-left; each top corner moves in by tilt/2,
        // so 0.1 shortens the top edge to 0.9 of the bottom.
        float[] c = {tilt / 2, 0, 1 - tilt / 2, 0, 1, 1, 0, 1};
        double cos = Math.cos(Math.toRadians(degrees));
        double sin = Math.sin(Math.toRadians(degrees));
        for (int i = 0; i < 8; i += 2) {
            // Centre on the origin and scale to pixels, turn by the angle, then move to the centre
            // of the output image.
            double x = (c[i] - 0.5) * size;
            double y = (c[i + 1] - 0.5) * size;
            c[i] = (float) (cos * x - sin * y + out / 2.0);
            c[i + 1] = (float) (sin * x + cos * y + out / 2.0);
        }
        // Maps the output corners back to the code's corners, so each output pixel looks up the
        // module it covers and no pixel is left unfilled.
        com.google.zxing.common.PerspectiveTransform back = com.google.zxing.common.PerspectiveTransform
            .quadrilateralToQuadrilateral(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], 0, 0, size, 0, size, size, 0, size);
        BitMatrix image = new BitMatrix(out, out);
        float[] p = new float[2];
        for (int y = 0; y < out; y++) {
            for (int x = 0; x < out; x++) {
                p[0] = x + 0.5f;
                p[1] = y + 0.5f;
                back.transformPoints(p);
                if (p[0] >= 0 && p[1] >= 0 && p[0] < size && p[1] < size && code.get((int) p[0], (int) p[1])) {
                    image.set(x, y);
                }
            }
        }
        DetectorResult result = new MatrixDetector(image).detect(null);
        assertEquals(text, new Decoder().decode(result.getBits()).getText());
    }

    @Test
    public void readsSymbolsOfSeveralVersionsTurnedAndTilted() throws Exception {
        for (int version : new int[]{1, 4, 8, 15}) {
            for (int degrees : new int[]{0, 90, 200, 33}) {
                assertReads(version, degrees, 0);
            }
        }
        // Tilted, the corner comes from the alignment pattern; tilted more, from the fit to all of them.
        assertReads(4, 33, 0.1f);
        assertReads(15, 0, 0.1f);
        assertReads(8, 90, 0.15f);
    }

    @Test
    public void estimatesTheDimensionAsOneMoreThanAMultipleOfFour() throws Exception {
        // Modules between the finder centres, plus 7: 22 gives 29, 21 gives 28 (up to 29),
        // 23 gives 30 (down to 29), and 20 gives 27, which the truncating retry pushes up to 29.
        for (int modules : new int[]{22, 21, 23, 20}) {
            float far = modules * 6f;
            assertEquals(29, MatrixDetector.estimateDimension(new ResultPoint(0, 0, false),
                new ResultPoint(far, 0, false), new ResultPoint(0, far, false), 6f));
        }
    }

    @Test
    public void findsNothingWithoutAValidSymbol() {
        // Centres 6 modules apart make dimension 13, smaller than any version.
        FinderPatternInfo small = new FinderPatternInfo(new FinderPattern(20, 20, 5, false),
            new FinderPattern(50, 20, 5, false), new FinderPattern(20, 50, 5, false));
        assertThrows(NotFoundException.class, () -> new MatrixDetector(new BitMatrix(100, 100)).processFinderPatternInfo(small));
        // The detector is expected to record its estimate in ScanConfig.dimensions before it
        // rejects the size.
        assertEquals(13, (int) ScanConfig.dimensions.peek());
        assertThrows(NotFoundException.class, () -> new MatrixDetector(new BitMatrix(200, 200)).detect(null));
    }

    @Test
    public void fullGridSamplingSetsCellsPastTheImagesWidth() throws Exception {
        // A blank 32 x 41 image read as 21 cells a side: cells sample every 41/21 px, so column 16
        // lands on x = 32, the width, and columns 17 to 20 beyond it.
        FinderPatternInfo info = new FinderPatternInfo(new FinderPattern(3, 3, 1, false),
            new FinderPattern(17, 3, 1, false), new FinderPattern(3, 17, 1, false));
        ScanConfig.fullGridSampling = ScanConfig.sampleAllModules = true;
        try {
            BitMatrix bits = new MatrixDetector(new BitMatrix(32, 41)).processFinderPatternInfo(info).getBits();
            for (int x = 0; x < 21; x++) {
                assertEquals(x >= 16, bits.get(x, 20));
            }
        } finally {
            ScanConfig.fullGridSampling = ScanConfig.sampleAllModules = false;
        }
    }
}
