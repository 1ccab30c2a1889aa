// Stand-in for MPAndroidChart 3.1 (no registry serves it): what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

// Draws each data set as a plain line; no zoom, no animation.
public class LineChart extends Chart<LineData> implements BarLineScatterCandleBubbleDataProvider {
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float extraBottomOffset;
    private float xMin, xMax, yMin, yMax, left, top, right, bottom;

    public LineChart(Context context) { this(context, null); }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHighlighter = new ChartHighlighter<>(this);
    }

    public YAxis getAxisLeft() { return axisLeft; }
    /**
     * This stub never draws the right axis, while MPAndroidChart draws it unless it is disabled.
     */
    public YAxis getAxisRight() { return axisRight; }
    /**
     * The zoom and scale setters do nothing here; in MPAndroidChart they switch gestures that are
     * enabled by default.
     */
    public void setPinchZoom(boolean enabled) { }
    public void setDoubleTapToZoomEnabled(boolean enabled) { }
    public void setScaleYEnabled(boolean enabled) { }
    public void setExtraBottomOffset(float offset) { extraBottomOffset = offset; }

    private float dp(float v) { return v * getResources().getDisplayMetrics().density; }

    private void computeBounds() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMax == xMin) { xMin -= 1; xMax += 1; }
        if (yMax == yMin) { yMin -= 1; yMax += 1; }
        float pad = dp(8);
        left = pad;
        top = pad;
        right = getWidth() - pad;
        bottom = getHeight() - pad - dp(extraBottomOffset) - (mXAxis.isEnabled() ? dp(mXAxis.getTextSize()) + pad : 0);
    }

    @Override
    public MPPointF getPixelForValues(float x, float y) {
        return new MPPointF(left + (x - xMin) / (xMax - xMin) * (right - left), bottom - (y - yMin) / (yMax - yMin) * (bottom - top));
    }

    /**
     * No legend is drawn here, unlike MPAndroidChart, which draws the legend by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        if ((mData == null || mData.getEntryCount() == 0)) {
            paint.setColor(mNoDataTextColor);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeBounds();
        paint.setStrokeWidth(dp(1));
        paint.setTextAlign(Paint.Align.LEFT);
        if (axisLeft.isEnabled()) {
            paint.setTextSize(dp(axisLeft.getTextSize()));
            int n = Math.max(2, axisLeft.getLabelCount());
            for (int i = 0; i < n; i++) {
                float v = yMin + (yMax - yMin) * i / (n - 1), y = getPixelForValues(xMin, v).y;
                paint.setColor(axisLeft.getGridColor());
                if (axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(left, y, right, y, paint);
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(v, axisLeft), left + dp(2), y - dp(2), paint);
            }
        }
        if (mXAxis.isEnabled()) {
            paint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(left, bottom, right, bottom, paint);
            paint.setColor(mXAxis.getTextColor());
            paint.setTextSize(dp(mXAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            float step = Math.max(mXAxis.getGranularity(), (float) Math.ceil((xMax - xMin) / 4));
            for (float x = xMin; x <= xMax; x += step) {
                String label = mXAxis.getValueFormatter().getAxisLabel(x, mXAxis);
                float half = paint.measureText(label) / 2, px = Math.max(half, Math.min(getPixelForValues(x, yMin).x, getWidth() - half));
                canvas.drawText(label, px, bottom + dp(4) + dp(mXAxis.getTextSize()), paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        for (ILineDataSet set : mData.getDataSets()) {
            path.reset();
            MPPointF prev = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                MPPointF p = getPixelForValues(e.getX(), e.getY());
                if (prev == null) {
                    path.moveTo(p.x, p.y);
                } else {
                    // Only stepped mode changes the shape here. Bezier modes, which MPAndroidChart
                    // draws as curves, come out as straight segments.
                    if (set.getMode() == LineDataSet.Mode.STEPPED) path.lineTo(p.x, prev.y);
                    path.lineTo(p.x, p.y);
                }
                prev = p;
            }
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
        }
        Entry e = mHighlight == null ? null : mData.getEntryForHighlight(mHighlight);
        if (e != null) {
            MPPointF p = getPixelForValues(e.getX(), e.getY());
            paint.setColor(mData.getDataSetByIndex(mHighlight.getDataSetIndex()).getHighLightColor());
            paint.setStrokeWidth(dp(1));
            canvas.drawLine(p.x, top, p.x, bottom, paint);
            if (mMarker != null) {
                mMarker.refreshContent(e, mHighlight);
                mMarker.draw(canvas, p.x, p.y);
            }
        }
    }

    /**
     * A touch only moves the highlight under the finger; MPAndroidChart's touch handling also
     * drags and zooms the chart.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mHighlighter == null || (mData == null || mData.getEntryCount() == 0)) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            computeBounds();
            mHighlight = mHighlighter.getHighlight(event.getX(), event.getY());
            invalidate();
        }
        return true;
    }
}
