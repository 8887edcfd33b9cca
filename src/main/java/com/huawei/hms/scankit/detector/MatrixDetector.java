/*
 * Locates a square matrix code in a binary image and samples it into a grid of modules. detect
 * takes the optional point callback from the hints and finds the three finder centres.
 * processFinderPatternInfo then measures the module size and hands off to sampleAtDimension. That
 * method either reads a plain full-image grid, or searches for alignment patterns, builds a
 * perspective transform from module space to image space, optionally refits it through native
 * quadrilateral fitting, and samples through it. The resultPointCallback set by detect reaches
 * every alignment search, and static ScanConfig flags choose which branches run.
 */
package com.huawei.hms.scankit.detector;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;
import com.huawei.hms.scankit.util.LoadOpencvJNIUtil;

import java.util.Map;

public class MatrixDetector {
    public final BitMatrix image;
    /**
     * Set on every call to detect, and null when hints are null or hold no callback.
     * findAlignmentAt passes it to each AlignmentPatternFinder, so a direct call to
     * processFinderPatternInfo uses whatever value is already here.
     */
    public ResultPointCallback resultPointCallback;

    public MatrixDetector(BitMatrix image) {
        this.image = image;
    }

    /**
     * Delegates to the shared GridSampler.gridSampler instance, sampling a square of dimension by
     * dimension modules, each read at the image point the transform maps it to.
     */
    public static BitMatrix sampleGrid(BitMatrix image, PerspectiveTransform transform, int dimension)
            throws NotFoundException {
        return GridSampler.gridSampler.sample(image, dimension, dimension, transform, true);
    }

    /**
     * Measures a black-white-black run toward (toX,toY) and a second run in the mirrored
     * direction, then joins them into one length across the pattern, subtracting one for the start
     * pixel both runs share. A NaN run makes the sum NaN. If the longer run exceeds 1.5 times the
     * shorter, the sides disagree and NaN is returned. Example: runs 20 and 25 give 44; runs 20
     * and 35 give NaN since 35 > 30.
     */
    private float sizeOfBlackWhiteBlackRunExtended(int fromX, int fromY, int toX, int toY) {
        float result = sizeOfBlackWhiteBlackRunSingle(fromX, fromY, toX, toY);
        int otherToX;
        int otherToY;
        float scale = 1.0f;

        // Mirror the run to the opposite side of fromX, clipped to the image. If X is clipped, Y
        // is shortened by the same fraction so the direction holds. Example: fromX=10, toX=40
        // gives -20, so scale = 10/30 and X is clipped to 0.
        otherToX = fromX - (toX - fromX);
        if (otherToX < 0) {
            scale = fromX / (float) (fromX - otherToX);
            otherToX = 0;
        } else if (otherToX >= this.image.getWidth()) {
            scale = ((this.image.getWidth() - 1) - fromX) / (float) (otherToX - fromX);
            otherToX = this.image.getWidth() - 1;
        }

        otherToY = (int) (fromY - (toY - fromY) * scale);
        // Reset so that X is left as it is below unless Y itself gets clipped.
        scale = 1.0f;
        if (otherToY < 0) {
            scale = fromY / (float) (fromY - otherToY);
            otherToY = 0;
        } else if (otherToY >= this.image.getHeight()) {
            scale = ((this.image.getHeight() - 1) - fromY) / (float) (otherToY - fromY);
            otherToY = this.image.getHeight() - 1;
        }
        // If Y was clipped, X is pulled back toward fromX by the same fraction, keeping the end on
        // the mirrored line. Example: fromY=5 and otherToY=-15 give scale 5/20=0.25.
        otherToX = (int) (fromX + (otherToX - fromX) * scale);
        float otherResult = sizeOfBlackWhiteBlackRunSingle(fromX, fromY, otherToX, otherToY);
        return Math.max(result, otherResult) > 1.5d * Math.min(result, otherResult) ? Float.NaN
            : result + otherResult - 1.0f;
    }

    /**
     * Pairs four module-space points with four image points: the finder centres at (3.5,3.5),
     * (farCenter,3.5) and (3.5,farCenter), plus a bottom-right point. Both quadrilaterals are
     * given in the order top-left, top-right, bottom-right, bottom-left, so module x runs toward
     * topRight and module y toward bottomLeft.
     */
    public static PerspectiveTransform createTransform(ResultPoint topLeft, ResultPoint topRight,
        ResultPoint bottomLeft, ResultPoint alignmentCenter, ResultPoint alignmentModuleCenter,
        int dimension) {
        // dimension-3.5 is the module-space coordinate of the far finder centres. Example: 29
        // gives 25.5.
        float farCenter = dimension - 3.5f;
        float bottomRightX;
        float bottomRightY;
        float sourceBottomRightX;
        float sourceBottomRightY;
        // Whenever alignmentCenter is non-null, alignmentModuleCenter must be non-null too. It
        // supplies the module-space source of the fourth point.
        if (alignmentCenter != null) {
            bottomRightX = alignmentCenter.getX();
            bottomRightY = alignmentCenter.getY();
            sourceBottomRightX = alignmentModuleCenter.getX();
            sourceBottomRightY = alignmentModuleCenter.getY();
        } else {
            // Without an alignment centre, the fourth image point completes the parallelogram of
            // the three finders, and its module source is (farCenter, farCenter). Example: TL
            // (10,10), TR (110,12) and BL (8,108) give (108,110).
            bottomRightX = (topRight.getX() - topLeft.getX()) + bottomLeft.getX();
            sourceBottomRightX = farCenter;
            bottomRightY = (topRight.getY() - topLeft.getY()) + bottomLeft.getY();
            sourceBottomRightY = farCenter;
        }
        return PerspectiveTransform.quadrilateralToQuadrilateral(3.5f, 3.5f, farCenter, 3.5f, sourceBottomRightX,
            sourceBottomRightY, 3.5f, farCenter, topLeft.getX(), topLeft.getY(), topRight.getX(),
            topRight.getY(), bottomRightX, bottomRightY, bottomLeft.getX(), bottomLeft.getY());
    }

    /**
     * hints must be null or map NEED_RESULT_POINT_CALLBACK to a ResultPointCallback, since the
     * value is cast. A NotFoundException from the finder search, or from both sizing attempts,
     * reaches the caller.
     */
    public final DetectorResult detect(Map<DecodeHintType, ?> hints) throws NotFoundException {
        this.resultPointCallback = hints == null ? null
            : (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);

        FinderPatternFinder finder = new FinderPatternFinder(this.image, this.resultPointCallback);
        return processFinderPatternInfo(finder.find());
    }

    /**
     * Averages the module counts of the top and left edges, then adds 7 because the distances run
     * between finder centres, which sit 3.5 modules in from each side. The switch keeps only
     * values with remainder 1 mod 4: remainder 0 adds one and remainder 2 subtracts one. Remainder
     * 3 is thrown inside the try and caught by its own catch, which redoes the count with
     * truncation. Example: counts 24.6 and 23.6 round to 25 and 24, giving 49/2+7=31 (remainder
     * 3); truncated 24 and 23 give 30, then 29.
     */
    public static int estimateDimension(ResultPoint topLeft, ResultPoint topRight, ResultPoint bottomLeft,
        float moduleSize) throws NotFoundException {
        int dimension;
        try {
            dimension = ((MathUtils.round(MathUtils.distance(topLeft.x, topLeft.y, topRight.x, topRight.y) / moduleSize)
                + MathUtils.round(MathUtils.distance(topLeft.x, topLeft.y, bottomLeft.x, bottomLeft.y) / moduleSize)) / 2)
                + 7;
            switch (dimension & 3) {
                case 0:
                    dimension++;
                    break;
                case 2:
                    dimension--;
                    break;
                case 3:
                    throw NotFoundException.getNotFoundInstance();
                default:
                    break;
            }
        } catch (NotFoundException e) {
            // Fall back to truncated module counts and round to the nearest valid dimension
            dimension = ((((int) (MathUtils.distance(topLeft.x, topLeft.y, topRight.x, topRight.y) / moduleSize) + ((int) (MathUtils.distance(topLeft.x, topLeft.y, bottomLeft.x, bottomLeft.y) / moduleSize))) / 2) + 7);
            // Here remainder 3 moves up by two instead of failing, so this path never throws.
            // Example: 27 becomes 29.
            switch (dimension & 3) {
                case 0:
                    dimension++;
                    break;
                case 2:
                    dimension--;
                    break;
                case 3:
                    dimension += 2;
                    break;
                default:
                    break;
            }
        }
        return dimension;
    }

    /**
     * First samples with the module size measured from black-white-black runs. A NaN or sub-pixel
     * size fails the >= 1 test and jumps to the catch. So does any NotFoundException from the
     * first sampleAtDimension, so the whole sampling is retried once with the mean of the three
     * finders' own size estimates. If that mean is below one, or the retry throws, the exception
     * reaches the caller.
     */
    public final DetectorResult processFinderPatternInfo(FinderPatternInfo info) throws NotFoundException {
        FinderPattern topLeft = info.getTopLeft();
        FinderPattern topRight = info.getTopRight();
        FinderPattern bottomLeft = info.getBottomLeft();
        try {
            float moduleSize = calculateModuleSize(topLeft, topRight, bottomLeft);
            if (moduleSize >= 1.0f) {
                return sampleAtDimension(topLeft, topRight, bottomLeft, moduleSize);
            }
            throw NotFoundException.getNotFoundInstance();
        } catch (NotFoundException e) {
            float avgEstModuleSize = (((topLeft.getEstimatedModuleSize() + topRight.getEstimatedModuleSize())
                + bottomLeft.getEstimatedModuleSize()) / 3.0f);
            if (avgEstModuleSize >= 1.0f) {
                return sampleAtDimension(topLeft, topRight, bottomLeft, avgEstModuleSize);
            }
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Turns three finder centres and a module size into a DetectorResult. It searches for
     * alignment patterns, builds the transform, optionally refits it, samples the grid, and then
     * maps the outer corners of the code into image space.
     */
    private DetectorResult sampleAtDimension(FinderPattern topLeft, FinderPattern topRight,
        FinderPattern bottomLeft, float moduleSize) throws NotFoundException {
        int dimension = estimateDimension(topLeft, topRight, bottomLeft, moduleSize);
        // Pushed before the version lookup, so the first attempt and its retry in
        // processFinderPatternInfo each leave an entry on the shared ScanConfig.dimensions even if
        // they fail later.
        ScanConfig.dimensions.push(dimension);
        Version version = Version.getVersionForDimension(dimension);
        // With both flags set, the perspective path is bypassed in favour of a plain even split of
        // the image.
        if (ScanConfig.fullGridSampling && ScanConfig.sampleAllModules) {
            return sampleFullGrid(topLeft, topRight, bottomLeft, moduleSize, dimension);
        }
        // The number of modules between finder centres, dimension-7.
        int modulesBetweenCenters = version.getDimension() - 7;
        int alignmentCenterCount = version.getAlignmentPatternCenters().length;
        // Slots are indexed row*alignmentCenterCount+column over the alignment grid. Slots stay
        // null where nothing was found. modulePatterns holds the module-space position for the
        // same slot.
        AlignmentPattern[] patterns = new AlignmentPattern[(alignmentCenterCount * alignmentCenterCount)];
        AlignmentPattern[] modulePatterns = new AlignmentPattern[(alignmentCenterCount * alignmentCenterCount)];
        AlignmentPattern[] alignmentPatterns = new AlignmentPattern[2];
        int foundCount = 0;
        // With no alignment centres the search is skipped and foundCount stays 0. Both
        // alignmentPatterns entries then stay null, so createTransform uses the parallelogram
        // corner.
        if (version.getAlignmentPatternCenters().length > 0) {
            // Puts the bottom-right alignment image point and module point into alignmentPatterns.
            // Under the refine flags it also fills grid slots in patterns and modulePatterns and
            // returns how many it filled, which refineTransform uses to size its point arrays.
            foundCount = findAlignmentPatterns(topLeft, topRight, bottomLeft, moduleSize, dimension, version, patterns, modulePatterns, alignmentCenterCount, modulesBetweenCenters, alignmentPatterns);
        }
        AlignmentPattern alignmentPattern = alignmentPatterns[0];
        PerspectiveTransform transform = createTransform(topLeft, topRight, bottomLeft, alignmentPattern,
            alignmentPatterns[1], dimension);
        // Refitting changes transform in place, so the grid sample and the corner points below use
        // the refined mapping.
        if (ScanConfig.refineAlignments && ScanConfig.refineTransforms) {
            refineTransform(transform, alignmentCenterCount, dimension, topLeft, topRight, bottomLeft,
            patterns, foundCount, modulePatterns);
        }
        BitMatrix bits = sampleGrid(this.image, transform, dimension);
        ResultPoint[] resultPointArr;
        // The alignment point is reported only when one survived the distance check. Result points
        // are ordered bottom-left, top-left, top-right.
        if (alignmentPattern == null) {
            resultPointArr = new ResultPoint[]{bottomLeft, topLeft, topRight};
        } else {
            resultPointArr = new ResultPoint[]{bottomLeft, topLeft, topRight, alignmentPattern};
        }

        ResultPoint[] fourCorners = new ResultPoint[4];
        // Module-space corners of the whole code, (0,0), (dim,0), (dim,dim) and (0,dim), stored as
        // x,y pairs and mapped in place to image coordinates. Example: with dimension 29, the last
        // pair is (0,29) before mapping.
        float[] newsrcElem = new float[8];
        newsrcElem[0] = 0;
        newsrcElem[1] = 0;
        newsrcElem[2] = dimension;
        newsrcElem[3] = 0;
        newsrcElem[4] = dimension;
        newsrcElem[5] = dimension;
        newsrcElem[6] = 0;
        newsrcElem[7] = dimension;
        transform.transformPoints(newsrcElem);
        float x3TL = newsrcElem[0];
        float y3TL = newsrcElem[1];
        // Top-left and top-right corners carry their own finder's mirror flag, the bottom-right
        // corner takes the bottom-left finder's flag, and the bottom-left corner gets false.
        boolean is3TLMirror = topLeft.isMirrored();
        float x3TR = newsrcElem[2];
        float y3TR = newsrcElem[3];
        boolean is3TRMirror = topRight.isMirrored();
        float x3BR = newsrcElem[4];
        float y3BR = newsrcElem[5];
        boolean is3BLMirror = bottomLeft.isMirrored();
        float x3BL = newsrcElem[6];
        float y3BL = newsrcElem[7];
        // Each corner is clamped to the last valid pixel index, so a corner mapped off the image
        // lands on the border instead. Output order is bottom-left, top-left, top-right,
        // bottom-right.
        int width = this.image.getWidth() - 1;
        int height = this.image.getHeight() - 1;
        if (x3BL < 0) {
            x3BL = 0;
        }

        if (x3BL > width) {
            x3BL = width;
        }
        
        if (y3BL < 0) {
            y3BL = 0;
        }

        if (y3BL > height) {
            y3BL = height;
        }
        fourCorners[0] = new ResultPoint(x3BL, y3BL, false);
        width = this.image.getWidth() - 1;
        height = this.image.getHeight() - 1;
        if (x3TL < 0) {
            x3TL = 0;
        }

        if (x3TL > width) {
            x3TL = width;
        }

        if (y3TL < 0) {
            y3TL = 0;
        }

        if (y3TL > height) {
            y3TL = height;
        }
        fourCorners[1] = new ResultPoint(x3TL, y3TL, is3TLMirror);
        width = this.image.getWidth() - 1;
        height = this.image.getHeight() - 1;
        if (x3TR < 0) {
            x3TR = 0;
        }

        if (x3TR > width) {
            x3TR = width;
        }

        if (y3TR < 0) {
            y3TR = 0;
        }

        if (y3TR > height) {
            y3TR = height;
        }
        fourCorners[2] = new ResultPoint(x3TR, y3TR, is3TRMirror);
        width = this.image.getWidth() - 1;
        height = this.image.getHeight() - 1;
        if (x3BR < 0) {
            x3BR = 0;
        }

        if (x3BR > width) {
            x3BR = width;
        }

        if (y3BR < 0) {
            y3BR = 0;
        }

        if (y3BR > height) {
            y3BR = height;
        }
        fourCorners[3] = new ResultPoint(x3BR, y3BR, is3BLMirror);
        return new DetectorResult(bits, resultPointArr, fourCorners, moduleSize);
    }

    /**
     * Searches for the bottom-right alignment pattern, leaving its image point in
     * alignmentPatterns[0] (null if none is accepted) and its module-space centre in
     * alignmentPatterns[1].
     */
    private int findAlignmentPatterns(FinderPattern topLeft, FinderPattern topRight, FinderPattern bottomLeft, float moduleSize, int dimension, Version version, AlignmentPattern[] patterns, AlignmentPattern[] modulePatterns, int alignmentCenterCount, int modulesBetweenCenters, AlignmentPattern[] alignmentPatterns)
    {
        int maxAllowance;
        int alignmentAreaAllowance;
        // Start from the parallelogram corner and pull back toward top-left by 3 of the modules
        // between the finder centres. That is where the bottom-right alignment centre sits
        // relative to the finder-centre grid. Example: 22 modules give a factor of 1-3/22 ≈ 0.864.
        float bottomRightX = bottomLeft.getX() + (topRight.getX() - topLeft.getX());
        float bottomRightY = bottomLeft.getY() + (topRight.getY() - topLeft.getY());
        // The factor equals (dim-10)/(dim-7): the alignment centre at module dim-6.5 minus the
        // finder centre at 3.5, over the dim-7 modules between finder centres. Example: dimension
        // 29 gives 19/22.
        float correctionStep = 3.0f / modulesBetweenCenters;
        float correctionToTopLeft = 1.0f - correctionStep;
        int estAlignmentX = (int) ((bottomRightX - topLeft.getX()) * correctionToTopLeft + topLeft.getX());
        int estAlignmentY = (int) ((bottomRightY - topLeft.getY()) * correctionToTopLeft + topLeft.getY());
        // With this flag and 22 modules between the centres, the allowances tried are 2, 4 and 8.
        // Otherwise they are 4, 8 and 16.
        if (ScanConfig.alignmentSizes[0] && modulesBetweenCenters == 22) {
            alignmentAreaAllowance = 2;
            maxAllowance = 8;
        }
        else {
            alignmentAreaAllowance = 4;
            maxAllowance = 16;
        }

        // A copy is doubled here, so alignmentAreaAllowance keeps its starting value for the retry
        // below. The loop stops at the first find, or leaves alignmentPatterns[0] null after the
        // largest allowance fails.
        int allowanceFactor = alignmentAreaAllowance;
        while (allowanceFactor <= maxAllowance) {
            try {
                alignmentPatterns[0] = findAlignmentAt(moduleSize, estAlignmentX, estAlignmentY, allowanceFactor);
            } catch (NotFoundException e) {
                allowanceFactor <<= 1;
                continue;
            }
            break;
        }

        // Module-space centre of the bottom-right alignment pattern, 6.5 modules in from the far
        // edge; dimension 29 gives 22.5. It is set even when no pattern is found.
        float alignmentModuleCoord = dimension - 6.5f;
        alignmentPatterns[1] = new AlignmentPattern(alignmentModuleCoord, alignmentModuleCoord, bottomLeft.getEstimatedModuleSize());
        // A find more than four modules from the estimate is discarded. Example: with module size
        // 5, anything over 20 pixels away is dropped.
        if (alignmentPatterns[0] != null && MathUtils.distance(estAlignmentX, estAlignmentY, alignmentPatterns[0].getX(), alignmentPatterns[0].getY()) > moduleSize * 4.0f) {
            alignmentPatterns[0] = null;
        }
        if (alignmentPatterns[0] == null && alignmentCenterCount > 2) {
            // Retry around the last-but-one alignment pattern centre
            int centerIndex = alignmentCenterCount - 2;
            // The fallback aims at the previous alignment centre along the bottom row: module x is
            // that centre plus 0.5, and y stays at dimension-6.5. In the image, Y is bottomLeft
            // raised by three modules' share of the left edge, and X steps right from bottomLeft
            // by the centre's fraction of the top edge. Example: centres 6, 22, 38 with dimension
            // 45 give module (22.5, 38.5) and ratio (22-3)/38 = 0.5.
            alignmentPatterns[1] = new AlignmentPattern(version.getAlignmentPatternCenters()[centerIndex] + 0.5f, alignmentModuleCoord, bottomLeft.getEstimatedModuleSize());
            int estY = (int) (bottomLeft.getY() - (bottomLeft.getY() - topLeft.getY()) * correctionStep);
            float centerRatio = (version.getAlignmentPatternCenters()[centerIndex] - 3.0f) / modulesBetweenCenters;
            int estX = (int) (bottomLeft.getX() + (topRight.getX() - topLeft.getX()) * centerRatio);
            while (alignmentAreaAllowance <= maxAllowance) {
                try {
                    alignmentPatterns[0] = findAlignmentAt(moduleSize, estX, estY, alignmentAreaAllowance);
                } catch (NotFoundException e2) {
                    alignmentAreaAllowance <<= 1;
                    continue;
                }
                break;
            }
            if (alignmentPatterns[0] != null && MathUtils.distance(estX, estY, alignmentPatterns[0].getX(), alignmentPatterns[0].getY()) > moduleSize * 4.0f) {
                alignmentPatterns[0] = null;
            }
        }
        // Under both refine flags the alignment grid is searched too and its count is returned.
        // Otherwise 0 is returned, and refineTransform is gated by the same flags.
        if (ScanConfig.refineAlignments && ScanConfig.refineTransforms) {
            return refineAlignmentPatterns(version, modulesBetweenCenters, topRight, topLeft, bottomLeft, moduleSize, alignmentCenterCount, 0, patterns, modulePatterns);
        }
        return 0;
    }

    /**
     * Searches each alignment position not covered by a finder and stores every hit in patterns,
     * with its module centre in modulePatterns at the same slot. The count starts at
     * foundedAlignPatNumber and rises once per hit. A slot is filled at most once, so, starting
     * from zero, the count equals the number of non-null slots.
     */
    private int refineAlignmentPatterns(Version version, int modulesBetweenCenters, FinderPattern topRight, FinderPattern topLeft, FinderPattern bottomLeft, float moduleSize, int alignmentCenterCount, int foundedAlignPatNumber, AlignmentPattern[] patterns, AlignmentPattern[] modulePatterns) {
        int maxAllowance = 4;
        int k = foundedAlignPatNumber;
        for (int row = 0; row < alignmentCenterCount; row++) {
            int endColumn;
            int startColumn;
            // Skip the alignment positions that overlap the finder patterns
            if (row == 0) {
                endColumn = alignmentCenterCount - 1;
                startColumn = 1;
            } else {
                endColumn = alignmentCenterCount;
                startColumn = 0;
            }
            // Row 0 drops column 0 (the top-left finder) and the last column (the bottom-left
            // finder), and the last row drops column 0 (the top-right finder). With a single
            // centre, row 0 is also the last row, so its range is empty.
            if (row == alignmentCenterCount - 1) {
                startColumn = 1;
            }
            // Row steps along the top edge and column along the left edge, matching module point
            // (centres[row]+0.5, centres[column]+0.5). The minus 3 turns a centre into its
            // fraction of the finder-to-finder span, since finder centres sit at module 3.5.
            float estAlignmentX = topLeft.getX() + (topRight.getX() - topLeft.getX()) * (version.getAlignmentPatternCenters()[row] - 3.0f) / modulesBetweenCenters;
            float estAlignmentY = topLeft.getY() + (topRight.getY() - topLeft.getY()) * (version.getAlignmentPatternCenters()[row] - 3.0f) / modulesBetweenCenters;
            for (int column = startColumn; column < endColumn; column++) {
                int estY = (int) (estAlignmentY - (topLeft.getY() - bottomLeft.getY()) * (version.getAlignmentPatternCenters()[column] - 3.0f) / modulesBetweenCenters);
                int estX = (int) (estAlignmentX - (topLeft.getX() - bottomLeft.getX()) * (version.getAlignmentPatternCenters()[column] - 3.0f) / modulesBetweenCenters);
                // allowance starts equal to maxAllowance, so each position gets exactly one try at
                // allowance 4.
                int allowance = 4;
                while (allowance <= maxAllowance) {
                    int index = row * alignmentCenterCount + column;
                    try {
                        patterns[index] = findAlignmentAt(moduleSize, estX, estY, allowance);
                        modulePatterns[index] = new AlignmentPattern(version.getAlignmentPatternCenters()[row] + 0.5f, version.getAlignmentPatternCenters()[column] + 0.5f, bottomLeft.getEstimatedModuleSize());
                        k++;
                    } catch (NotFoundException e) {
                        allowance <<= 1;
                        continue;
                    }
                    break;
                }
            }
        }
        return k;
    }

    /**
     * Refits the transform through every known pair: the three finder centres at their module
     * positions plus each found alignment pattern. pointCount assumes
     * foundedAlignmentPatternsNumber equals the non-null slots in patterns, because the arrays are
     * sized from it and filled from them. Example: two hits give five points and arrays of ten
     * floats.
     */
    private void refineTransform(PerspectiveTransform transform, int alignmentCenterCount, int dimension, FinderPattern topLeft, FinderPattern topRight, FinderPattern bottomLeft, AlignmentPattern[] patterns, int foundedAlignmentPatternsNumber, AlignmentPattern[] modulePatterns) {
        int pointCount = foundedAlignmentPatternsNumber + 3;
        int length = pointCount * 2;
        float[] imagePoints = new float[length];
        float[] modulePoints = new float[length];
        imagePoints[0] = topLeft.getX();
        imagePoints[1] = topLeft.getY();
        imagePoints[2] = topRight.getX();
        imagePoints[3] = topRight.getY();
        imagePoints[4] = bottomLeft.getX();
        imagePoints[5] = bottomLeft.getY();
        modulePoints[0] = 3.5f;
        modulePoints[1] = 3.5f;
        float farCenter = modulePoints[2] = dimension - 3.5f;
        modulePoints[3] = 3.5f;
        modulePoints[4] = 3.5f;
        modulePoints[5] = farCenter;
        int imageIndex = 6;
        int moduleIndex = 6;
        for (int k = 0; k < alignmentCenterCount * alignmentCenterCount; k++) {
            if (patterns[k] != null) {
                imagePoints[imageIndex++] = patterns[k].getX();
                imagePoints[imageIndex++] = patterns[k].getY();
                modulePoints[moduleIndex++] = modulePatterns[k].getX();
                modulePoints[moduleIndex++] = modulePatterns[k].getY();
            }
        }
        // The native fit takes module points, the point count and image points. An empty result
        // leaves transform unchanged; otherwise its fourteen values go to updateQuadrilateral.
        float[] quad = LoadOpencvJNIUtil.QuadFitting(modulePoints, pointCount, imagePoints);
        if (quad.length != 0) {
            transform.updateQuadrilateral(quad[0], quad[1], quad[2], quad[3], quad[4], quad[5], quad[6], quad[7],
            quad[8], quad[9], quad[10], quad[11], quad[12], quad[13]);
        }
    }

    /**
     * Samples without perspective, using image height divided by dimension as the cell size on
     * both axes and reading each cell at its centre. Example: height 290 and dimension 29 give
     * interval 10, so cell (0,0) reads pixel (5,5) and cell (28,28) reads (285,285). A sample
     * outside the bounds tested here is set rather than read.
     */
    private DetectorResult sampleFullGrid(FinderPattern topLeft, FinderPattern topRight, FinderPattern bottomLeft, float moduleSize, int dimension) {
        BitMatrix bits = new BitMatrix(dimension, dimension);
        float interval = (float) this.image.getHeight() / dimension;
        for (int i = 0; i < dimension; i++) {
            for (int j = 0; j < dimension; j++) {
                int sampleX = (int) (j * interval + interval * 0.5d);
                int sampleY = (int) (i * interval + interval * 0.5d);
                if (sampleX < -1 || sampleX >= this.image.getWidth() || sampleY < -1 || sampleY > this.image.getHeight()) {
                    bits.set(j, i);
                } else if (this.image.get(sampleX, sampleY)) {
                    bits.set(j, i);
                }
            }
        }
        // Corners come from the three-finder parallelogram transform with no alignment point.
        // Unlike sampleAtDimension, every corner's mirror flag here is false.
        PerspectiveTransform transform = createTransform(topLeft, topRight, bottomLeft, null, null, dimension);
        ResultPoint[] resultPointArr = new ResultPoint[]{bottomLeft, topLeft, topRight};
        ResultPoint[] fourCorners = new ResultPoint[4];
        float[] newsrcElem = new float[8];
        newsrcElem[0] = 0;
        newsrcElem[1] = 0;
        newsrcElem[2] = dimension;
        newsrcElem[3] = 0;
        newsrcElem[4] = dimension;
        newsrcElem[5] = dimension;
        newsrcElem[6] = 0;
        newsrcElem[7] = dimension;
        transform.transformPoints(newsrcElem);
        float x3TL = newsrcElem[0];
        float y3TL = newsrcElem[1];
        float x3TR = newsrcElem[2];
        float y3TR = newsrcElem[3];
        float x3BR = newsrcElem[4];
        float y3BR = newsrcElem[5];
        float x3BL = newsrcElem[6];
        float y3BL = newsrcElem[7];
        int width = this.image.getWidth() - 1;
        int height = this.image.getHeight() - 1;
        if (x3BL < 0) {
            x3BL = 0;
        }

        if (x3BL > width) {
            x3BL = width;
        }

        if (y3BL < 0) {
            y3BL = 0;
        }

        if (y3BL > height) {
            y3BL = height;
        }
        fourCorners[0] = new ResultPoint(x3BL, y3BL, false);
        width = this.image.getWidth() - 1;
        height = this.image.getHeight() - 1;
        if (x3TL < 0) {
            x3TL = 0;
        }

        if (x3TL > width) {
            x3TL = width;
        }

        if (y3TL < 0) {
            y3TL = 0;
        }

        if (y3TL > height) {
            y3TL = height;
        }
        fourCorners[1] = new ResultPoint(x3TL, y3TL, false);
        width = this.image.getWidth() - 1;
        height = this.image.getHeight() - 1;
        if (x3TR < 0) {
            x3TR = 0;
        }

        if (x3TR > width) {
            x3TR = width;
        }

        if (y3TR < 0) {
            y3TR = 0;
        }

        if (y3TR > height) {
            y3TR = height;
        }
        fourCorners[2] = new ResultPoint(x3TR, y3TR, false);
        width = this.image.getWidth() - 1;
        height = this.image.getHeight() - 1;
        if (x3BR < 0) {
            x3BR = 0;
        }

        if (x3BR > width) {
            x3BR = width;
        }

        if (y3BR < 0) {
            y3BR = 0;
        }

        if (y3BR > height) {
            y3BR = height;
        }
        fourCorners[3] = new ResultPoint(x3BR, y3BR, false);
        return new DetectorResult(bits, resultPointArr, fourCorners, moduleSize);
    }

    /**
     * Averages the module sizes measured along the top edge and the left edge. A NaN from either
     * side makes the result NaN, which processFinderPatternInfo treats as a failure.
     */
    public final float calculateModuleSize(ResultPoint topLeft, ResultPoint topRight, ResultPoint bottomLeft) {
        return (sizeOfBlackWhiteBlackRunBothWays(topLeft, topRight) + sizeOfBlackWhiteBlackRunBothWays(topLeft,
            bottomLeft)) / 2.0f;
    }

    /**
     * Each extended run is taken as seven modules, one finder width, measured from a finder centre
     * outward in both directions. Runs from both ends give fourteen modules; if one is NaN, the
     * other alone is divided by seven. Example: 70 and 72 pixels give 142/14 ≈ 10.14. Two NaN runs
     * yield NaN.
     */
    private float sizeOfBlackWhiteBlackRunBothWays(ResultPoint from, ResultPoint to) {
        float forward = sizeOfBlackWhiteBlackRunExtended((int) from.getX(), (int) from.getY(), (int) to.getX(), (int) to.getY());
        float backward = sizeOfBlackWhiteBlackRunExtended((int) to.getX(), (int) to.getY(), (int) from.getX(), (int) from.getY());
        if (Float.isNaN(forward)) {
            return backward / 7.0f;
        }
        if (Float.isNaN(backward)) {
            return forward / 7.0f;
        }
        return (forward + backward) / 14.0f;
    }

    /**
     * Walks a Bresenham line from the start and returns the distance to the pixel where the colour
     * changes a third time (black, white, black, then white), or NaN if the walk ends first. Steep
     * lines are transposed so x is the major axis. realX and realY undo the swap for the pixel
     * lookup, and the distance is unchanged by it.
     */
    private float sizeOfBlackWhiteBlackRunSingle(int fromX, int fromY, int toX, int toY) {
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // Starting the error at minus half of dx makes y step once the accumulated dy passes half
        // a major step, so the walk rounds to the nearest pixel.
        int error = -(dx) / 2;
        int xstep = fromX < toX ? 1 : -1;
        int ystep = fromY < toY ? 1 : -1;
        // In black pixels, looking for white, first or second time.
        int state = 0;
        // Loop up until x == toX, but not beyond
        int xLimit = toX + xstep;
        for (int x = fromX, y = fromY; x != xLimit; x += xstep) {
            int realX;
            int realY;
            if (steep) {
                realX = y;
            } else {
                realX = x;
            }
            if (steep) {
                realY = x;
            } else {
                realY = y;
            }
            // Does current pixel mean we have moved white to black or vice versa?
            // Scanning black in state 0,2 and white in state 1, so if we find the wrong
            // color, advance to next state or end if we are in state 2 already
            if ((state == 1) == this.image.get(realX, realY)) {
                if (state == 2) {
                    return MathUtils.distance(x, y, fromX, fromY);
                }
                state++;
            }
            error += dy;
            if (error > 0) {
                // Ends the walk once y has reached toY and would step further, so it never passes
                // the target row.
                if (y == toY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }
        // Found black-white-black; give the benefit of the doubt that the next pixel outside the image
        // is "white" so this last point at (toX+xStep,toY) is the right ending. This is really a
        // small approximation; (toX+xStep,toY+yStep) might be really correct. Ignore this.
        if (state == 2) {
            return MathUtils.distance(xLimit, toY, fromX, fromY);
        }
        // else we didn't find even black-white-black; no estimate is really possible
        return Float.NaN;
    }

    /**
     * Searches a window extending allowanceFactor module sizes on each side of the estimate,
     * clipped to the image, and fails if either clipped side is shorter than three modules.
     * Example: module size 4, factor 4 and estimate x 10 give allowance 16 and x range 0..26, wide
     * enough since 26 ≥ 12. A NotFoundException from the search is caught by the callers' loops,
     * which then retry with a larger window.
     */
    public final AlignmentPattern findAlignmentAt(float moduleSize, int estAlignmentX, int estAlignmentY,
        float allowanceFactor) throws NotFoundException {
        int allowance = (int) (allowanceFactor * moduleSize);
        int alignmentAreaLeftX = Math.max(0, estAlignmentX - allowance);
        int alignmentAreaRightX = Math.min(this.image.getWidth() - 1, estAlignmentX + allowance);
        if (alignmentAreaRightX - alignmentAreaLeftX < 3.0f * moduleSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        int alignmentAreaTopY = Math.max(0, estAlignmentY - allowance);
        int alignmentAreaBottomY = Math.min(this.image.getHeight() - 1, estAlignmentY + allowance);
        if (alignmentAreaBottomY - alignmentAreaTopY < 3.0f * moduleSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        return new AlignmentPatternFinder(this.image, alignmentAreaLeftX, alignmentAreaTopY, alignmentAreaRightX - alignmentAreaLeftX, alignmentAreaBottomY - alignmentAreaTopY, moduleSize, this.resultPointCallback).find();
    }

    /**
     * Returns a new point clamped to pixel indices 0..width-1 and 0..height-1, keeping the mirror
     * flag of the input point.
     */
    private ResultPoint clampPoint(ResultPoint point) {
        int width = this.image.getWidth() - 1;
        int height = this.image.getHeight() - 1;
        float pointX = point.getX();
        float pointY = point.getY();
        if (pointX < 0) {
            pointX = 0;
        }

        if (pointX > width) {
            pointX = width;
        }

        if (pointY < 0) {
            pointY = 0;
        }

        if (pointY > height) {
            pointY = height;
        }
        return new ResultPoint(pointX, pointY, point.isMirrored());
    }
}
