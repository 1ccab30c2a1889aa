// Stand-in for MPAndroidChart 3.1 (no registry serves it): what the app calls.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED }

    private final List<Entry> entries;
    private int color = 0xFF8CEAFF, highLightColor = 0xFFBB7355;
    private float lineWidth = 1f;
    private Mode mode = Mode.LINEAR;

    /**
     * The label is dropped here, while MPAndroidChart keeps it for the legend and getLabel.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    @Override public int getEntryCount() { return entries.size(); }
    @Override public Entry getEntryForIndex(int index) { return entries.get(index); }
    public void setColor(int color) { this.color = color; }
    @Override public int getColor() { return color; }
    public void setCircleColor(int color) { }
    public void setHighLightColor(int color) { highLightColor = color; }
    @Override public int getHighLightColor() { return highLightColor; }
    // values, circles, fill and the horizontal indicator are not drawn
    public void setValueTextColor(int color) { }
    public void setValueTextSize(float size) { }
    public void setDrawValues(boolean enabled) { }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { }
    public void setDrawFilled(boolean filled) { }
    public void setDrawCircles(boolean enabled) { }
    public void setFillDrawable(Drawable drawable) { }
    public void setFillColor(int color) { }
    /**
     * Stored as given here; MPAndroidChart clamps it to 0–10 dp and converts it to pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    @Override public float getLineWidth() { return lineWidth; }
    public void setMode(Mode mode) { this.mode = mode; }
    @Override public Mode getMode() { return mode; }
    public void setValueFormatter(ValueFormatter f) { }
}
