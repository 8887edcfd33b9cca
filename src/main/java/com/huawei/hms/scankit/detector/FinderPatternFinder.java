/*
 * Uses ZXing's finder for its run bookkeeping and its list of possible centres, but runs the row
 * scan itself and picks the three patterns by trying every triple. score ranks the triples,
 * ZXing's orderBestPatterns orders the winner, and of copies each point into this package's
 * FinderPattern with mirrored false.
 */
package com.huawei.hms.scankit.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the three finder patterns. Every row is scanned for black-white-black-white-black runs of
 * 1:1:3:1:1; ZXing's finder checks each such run across and keeps the centres. Of the centres seen
 * on two rows or more, the three with the most alike module sizes that lie closest to a right
 * isosceles triangle are taken. ZXing tells no mirroring.
 */
public final class FinderPatternFinder extends com.google.zxing.qrcode.detector.FinderPatternFinder {

    public FinderPatternFinder(BitMatrix image, ResultPointCallback resultPointCallback) {
        super(image, resultPointCallback);
    }

    public FinderPatternInfo find() throws NotFoundException {
        BitMatrix image = getImage();
        int[] counts = new int[5];
        for (int y = 0; y < image.getHeight(); y++) {
            clearCounts(counts);
            // Even states count black pixels, odd ones white; a row's leading white is skipped.
            int state = 0;
            for (int x = 0; x < image.getWidth(); x++) {
                // A black pixel in states 0, 2 and 4, or a white pixel in states 1 and 3,
                // continues the current run.
                if (image.get(x, y) == ((state & 1) == 0)) {
                    counts[state]++;
                } else if (state < 4) {
                    if (state > 0 || counts[0] > 0) {
                        counts[++state]++;
                    }
                } else if (foundPatternCross(counts) && handlePossibleCenter(counts, y, x)) {
                    clearCounts(counts);
                    state = 0;
                } else {
                    // Otherwise the last three runs become the first three of a new candidate and
                    // the current white pixel starts the fourth, so overlapping patterns are still
                    // seen.
                    shiftCounts2(counts);
                    state = 3;
                }
            }
            if (foundPatternCross(counts)) {
                handlePossibleCenter(counts, y, image.getWidth());
            }
        }
        List<com.google.zxing.qrcode.detector.FinderPattern> seen = new ArrayList<>();
        for (com.google.zxing.qrcode.detector.FinderPattern p : getPossibleCenters()) {
            if (p.getCount() >= 2) {
                seen.add(p);
            }
        }
        com.google.zxing.qrcode.detector.FinderPattern[] best = null;
        double bestScore = Double.MAX_VALUE;
        // Every triple is tried, n(n-1)(n-2)/6 of them; 10 centres give 120. Fewer than three
        // leave best null.
        for (int i = 0; i < seen.size(); i++) {
            for (int j = i + 1; j < seen.size(); j++) {
                for (int k = j + 1; k < seen.size(); k++) {
                    com.google.zxing.qrcode.detector.FinderPattern[] three = {seen.get(i), seen.get(j), seen.get(k)};
                    double score = score(three);
                    if (score < bestScore) {
                        bestScore = score;
                        best = three;
                    }
                }
            }
        }
        if (best == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        // orderBestPatterns puts the right-angle corner at index 1, bottom-left at 0 and top-right
        // at 2, which is the order the constructor arguments below expect.
        com.google.zxing.ResultPoint.orderBestPatterns(best);
        return new FinderPatternInfo(of(best[1]), of(best[2]), of(best[0]));
    }

    /** 0 for three equal module sizes on a right isosceles triangle; larger the further off. */
    private static double score(com.google.zxing.qrcode.detector.FinderPattern[] three) {
        float min = Math.min(three[0].getEstimatedModuleSize(), Math.min(three[1].getEstimatedModuleSize(), three[2].getEstimatedModuleSize()));
        float max = Math.max(three[0].getEstimatedModuleSize(), Math.max(three[1].getEstimatedModuleSize(), three[2].getEstimatedModuleSize()));
        double[] d = new double[3];
        for (int i = 0; i < 3; i++) {
            float dx = three[i].getX() - three[(i + 1) % 3].getX();
            float dy = three[i].getY() - three[(i + 1) % 3].getY();
            d[i] = dx * dx + dy * dy;
        }
        java.util.Arrays.sort(d);
        // The first term is the relative spread of module size, 0.25 for sizes 4, 4 and 5. The
        // second is 0 when the squared sides are 100, 100 and 200, a right isosceles triangle.
        return (max - min) / min + (Math.abs(d[1] - d[0]) + Math.abs(d[2] - 2 * d[1])) / d[2];
    }

    private static FinderPattern of(com.google.zxing.qrcode.detector.FinderPattern pattern) {
        return new FinderPattern(pattern.getX(), pattern.getY(), pattern.getEstimatedModuleSize(), false);
    }
}
