// Stand-in for MPAndroidChart 3.1 (no registry serves it): what the app calls.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.MPPointF;

public interface BarLineScatterCandleBubbleDataProvider {
    LineData getData();
    MPPointF getPixelForValues(float x, float y);
}
