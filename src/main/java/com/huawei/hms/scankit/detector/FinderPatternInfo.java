/*
 * Holds the three finder patterns by their role in the symbol. FinderPatternFinder.find fills it
 * with the right-angle corner as topLeft, and nothing here checks the points.
 */
package com.huawei.hms.scankit.detector;

/** The three finder patterns of one symbol. */
public final class FinderPatternInfo {
    private final FinderPattern topLeft;
    private final FinderPattern topRight;
    private final FinderPattern bottomLeft;

    public FinderPatternInfo(FinderPattern topLeft, FinderPattern topRight, FinderPattern bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
    }

    public FinderPattern getTopLeft() {
        return topLeft;
    }

    public FinderPattern getTopRight() {
        return topRight;
    }

    public FinderPattern getBottomLeft() {
        return bottomLeft;
    }
}
