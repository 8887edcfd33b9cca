// Stand-in for MPAndroidChart's IMarker (library not served): the type a chart keeps as its marker.
package com.github.mikephil.charting.components;

public interface IMarker {
}
