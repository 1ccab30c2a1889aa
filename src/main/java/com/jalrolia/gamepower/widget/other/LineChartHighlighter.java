/*
 * A generic ChartHighlighter subclass that adds nothing, so highlighting follows the library
 * default for the chart passed in.
 */
package com.jalrolia.gamepower.widget.other;

import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

public class LineChartHighlighter<T extends BarLineScatterCandleBubbleDataProvider> extends ChartHighlighter<T> {

    public LineChartHighlighter(T chart) {
        super(chart);
    }
}
