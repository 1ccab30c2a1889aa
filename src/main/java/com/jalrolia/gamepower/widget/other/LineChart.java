/*
 * Subclasses the MPAndroidChart LineChart with only the XML constructor. The shared simple name
 * means imports must pick the right one.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.util.AttributeSet;

public class LineChart extends com.github.mikephil.charting.charts.LineChart {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
