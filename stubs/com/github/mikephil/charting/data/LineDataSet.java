// Stand-in for MPAndroidChart's LineDataSet (library not served): entries and how to draw them.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    /**
     * Only two modes; the library also has STEPPED and HORIZONTAL_BEZIER.
     */
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private final List<Entry> entries;
    private int color = Color.DKGRAY, highLightColor = Color.GRAY;
    private Mode mode = Mode.LINEAR;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private boolean drawValues = true, drawCircles = true, drawFilled, highlightEnabled = true;
    private Drawable fillDrawable;

    public LineDataSet(List<Entry> entries, String label) {
        // The label is dropped; the library keeps it for the legend and getLabel.
        this.entries = entries;
    }

    public void setColor(int color) { this.color = color; }
    public void setMode(Mode mode) { this.mode = mode; }
    public void setAxisDependency(YAxis.AxisDependency axisDependency) { this.axisDependency = axisDependency; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public void setDrawFilled(boolean enabled) { drawFilled = enabled; }
    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }
    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
    public void setHighLightColor(int color) { highLightColor = color; }

    @Override public int getEntryCount() { return entries.size(); }
    @Override public Entry getEntryForIndex(int index) { return entries.get(index); }
    @Override public int getColor() { return color; }
    @Override public Mode getMode() { return mode; }
    @Override public YAxis.AxisDependency getAxisDependency() { return axisDependency; }
    @Override public boolean isDrawValuesEnabled() { return drawValues; }
    @Override public boolean isDrawCirclesEnabled() { return drawCircles; }
    @Override public boolean isDrawFilledEnabled() { return drawFilled; }
    @Override public Drawable getFillDrawable() { return fillDrawable; }
    @Override public boolean isHighlightEnabled() { return highlightEnabled; }
    @Override public int getHighLightColor() { return highLightColor; }
}
