// Stand-in for MPAndroidChart 3.1 (no registry serves it): what the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(ILineDataSet... dataSets) { this.dataSets = Arrays.asList(dataSets); }

    public List<ILineDataSet> getDataSets() { return dataSets; }
    public int getDataSetCount() { return dataSets.size(); }
    public ILineDataSet getDataSetByIndex(int index) { return dataSets.get(index); }

    public int getEntryCount() {
        int n = 0;
        for (ILineDataSet s : dataSets) n += s.getEntryCount();
        return n;
    }

    public Entry getEntryForHighlight(Highlight h) {
        // An index past the last set throws here, where MPAndroidChart returns null.
        ILineDataSet s = dataSets.get(h.getDataSetIndex());
        for (int i = 0; i < s.getEntryCount(); i++) {
            if (s.getEntryForIndex(i).getX() == h.getX()) return s.getEntryForIndex(i);
        }
        return null;
    }
}
