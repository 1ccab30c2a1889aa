// Stand-in for MPAndroidChart 3.1 (no registry serves it): what the app calls.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    // labels are drawn at the bottom
    public void setPosition(XAxisPosition pos) { }
}
