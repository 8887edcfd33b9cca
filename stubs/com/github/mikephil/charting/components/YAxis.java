// Stand-in for MPAndroidChart's YAxis (library not served): only the side a data set is scaled against.
package com.github.mikephil.charting.components;

public class YAxis {
    public enum AxisDependency { LEFT, RIGHT }
}
