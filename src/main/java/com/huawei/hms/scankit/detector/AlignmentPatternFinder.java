/*
 * Build it once per search window with the expected module size, then call find. near is the
 * single size test for both the row runs and crossCheckVertical. It accepts a run strictly within
 * half a module of moduleSize. Candidates collect in a list local to find, and any pattern
 * returned is first passed to the optional callback.
 */
package com.huawei.hms.scankit.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks for an alignment pattern in a window of the image: a black module in a white ring in a
 * black ring, seen as white-black-white runs of about one module each between black, across a row
 * and down its column. Rows are scanned from the middle of the window outward. A centre seen on two rows is taken; else the
 * first one seen; else NotFoundException.
 */
public final class AlignmentPatternFinder {
    private final BitMatrix image;
    private final int startX;
    private final int startY;
    private final int width;
    private final int height;
    private final float moduleSize;
    private final ResultPointCallback resultPointCallback;

    public AlignmentPatternFinder(BitMatrix image, int startX, int startY, int width, int height, float moduleSize,
        ResultPointCallback resultPointCallback) {
        this.image = image;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        this.resultPointCallback = resultPointCallback;
    }

    public AlignmentPattern find() throws NotFoundException {
        List<AlignmentPattern> seen = new ArrayList<>();
        int endX = startX + width;
        for (int g = 0; g < height; g++) {
            // g = 0, 1, 2, 3, 4 visits offsets 0, -1, +1, -2, +2 from the middle row; startY 10
            // and height 5 give rows 12, 11, 13, 10, 14.
            int y = startY + height / 2 + ((g & 1) == 0 ? g / 2 : -(g + 1) / 2);
            // The last five runs; the row starts in an empty white run.
            int[] runs = new int[5];
            boolean black = false;
            int run = 0;
            // x runs one past endX so the run still open at the right edge is closed and tested;
            // that last step reads no pixel and counts as white.
            for (int x = startX; x <= endX; x++) {
                boolean pixel = x < endX && image.get(x, y);
                if (x < endX && pixel == black) {
                    run++;
                    continue;
                }
                // Drops the oldest run so runs[4] is the run just ended, whose colour is black's
                // current value.
                System.arraycopy(runs, 1, runs, 0, 4);
                runs[4] = run;
                // black (the ring), white, black (the centre), white, black (the ring)
                if (black && 2 * runs[0] >= moduleSize && near(runs[1]) && near(runs[2]) && near(runs[3])
                    && 2 * runs[4] >= moduleSize) {
                    // Backs over the closing black run, the white run and half the centre run.
                    // With module size 2, runs 2, 2, 2, 2, 2 closed at x 20 give 20 - 2 - 2 - 1 =
                    // 15, between pixels 14 and 15.
                    float centerX = x - runs[4] - runs[3] - runs[2] / 2.0f;
                    float centerY = crossCheckVertical((int) centerX, y);
                    if (!Float.isNaN(centerY)) {
                        for (AlignmentPattern p : seen) {
                            // A second sighting within one module on both axes confirms the
                            // pattern, and the average of the two centres is returned at once.
                            if (Math.abs(p.getX() - centerX) <= moduleSize && Math.abs(p.getY() - centerY) <= moduleSize) {
                                return found(new AlignmentPattern((p.getX() + centerX) / 2, (p.getY() + centerY) / 2, moduleSize));
                            }
                        }
                        seen.add(new AlignmentPattern(centerX, centerY, moduleSize));
                    }
                }
                // The differing pixel starts the next run with length 1.
                black = pixel;
                run = 1;
            }
        }
        if (seen.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return found(seen.get(0));
    }

    private AlignmentPattern found(AlignmentPattern pattern) {
        if (resultPointCallback != null) {
            resultPointCallback.foundPossibleResultPoint(pattern);
        }
        return pattern;
    }

    /** The centre row of the black run through (x, y) if it has a white run of one module, then black, each side. */
    private float crossCheckVertical(int x, int y) {
        int top = y;
        int bottom = y;
        while (top > 0 && image.get(x, top - 1)) {
            top--;
        }
        while (bottom < image.getHeight() - 1 && image.get(x, bottom + 1)) {
            bottom++;
        }
        int above = top;
        int below = bottom;
        while (above > 0 && !image.get(x, above - 1)) {
            above--;
        }
        while (below < image.getHeight() - 1 && !image.get(x, below + 1)) {
            below++;
        }
        // Requiring above > 0 and below < the last row makes both white runs end at a black pixel
        // rather than at the image edge.
        return above > 0 && below < image.getHeight() - 1 && near(bottom - top + 1) && near(top - above)
            && near(below - bottom) ? (top + bottom + 1) / 2.0f : Float.NaN;
    }

    private boolean near(int run) {
        return Math.abs(run - moduleSize) < moduleSize / 2;
    }
}
