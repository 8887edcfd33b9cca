// Stand-in for MPAndroidChart's Highlight (library not served): the highlighted point of a data set.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;

    /**
     * Keeps only x; the library's Highlight also keeps y and the data set index.
     */
    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
    }

    public float getX() { return x; }
}
