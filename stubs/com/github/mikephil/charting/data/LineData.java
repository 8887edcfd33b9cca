// Stand-in for MPAndroidChart's LineData (library not served): the sets of one chart and their ranges.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<ILineDataSet> getDataSets() { return dataSets; }
    public float getXMin() { return bound(true, null, -1); }
    public float getXMax() { return bound(true, null, 1); }
    public float getYMin(YAxis.AxisDependency axis) { return bound(false, axis, -1); }
    public float getYMax(YAxis.AxisDependency axis) { return bound(false, axis, 1); }

    /** The least (sign -1) or greatest (sign 1) x or y over the sets on the axis (all sets for null); 0 if none. */
    private float bound(boolean x, YAxis.AxisDependency axis, int sign) {
        float best = Float.NaN;
        for (ILineDataSet set : dataSets) {
            if (axis != null && set.getAxisDependency() != axis) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float v = x ? set.getEntryForIndex(i).getX() : set.getEntryForIndex(i).getY();
                if (Float.isNaN(best) || (v - best) * sign > 0) best = v;
            }
        }
        return Float.isNaN(best) ? 0 : best;
    }
}
