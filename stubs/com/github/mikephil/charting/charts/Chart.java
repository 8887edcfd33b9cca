// Stand-in for MPAndroidChart's Chart base (library not served): a View that keeps its marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.IMarker;

/**
 * A plain View here; MPAndroidChart's Chart is a generic ViewGroup.
 */
public abstract class Chart extends View {
    private IMarker marker;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public IMarker getMarker() {
        return marker;
    }
}
