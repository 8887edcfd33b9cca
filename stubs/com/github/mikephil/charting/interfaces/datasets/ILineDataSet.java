// Stand-in for MPAndroidChart's ILineDataSet (library not served): what LineChart reads to draw a set.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet {
    int getEntryCount();
    Entry getEntryForIndex(int index);
    int getColor();
    YAxis.AxisDependency getAxisDependency();
    LineDataSet.Mode getMode();
    boolean isDrawValuesEnabled();
    boolean isDrawCirclesEnabled();
    boolean isDrawFilledEnabled();
    Drawable getFillDrawable();
    boolean isHighlightEnabled();
    int getHighLightColor();
}
