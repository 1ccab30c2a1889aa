/*
 * A chart marker that shows the date and price of the selected point under a currency symbol fixed
 * at construction.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.entity.HistoryPriceMarkEntity;

public class LineChartMarkView extends MarkerView {
    private String symbol;
    private TextView tvMark;

    public LineChartMarkView(Context context, String symbol) {
        super(context, R.layout.layout_chart_mark);
        this.symbol = symbol;
        // The text view comes from layout_chart_mark, inflated by the super constructor.
        tvMark = findViewById(R.id.tv_chart_mark);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Only HistoryPriceMarkEntity points update the text, e.g. symbol "$" and price 12.5 give
        // a second line "$ 12.5". Other entries keep the previous text.
        if (e instanceof HistoryPriceMarkEntity)
            tvMark.setText(((HistoryPriceMarkEntity) e).getDate() + "\n" + symbol + " " + ((HistoryPriceMarkEntity) e).getPrice());
        // The super call re-measures the marker for the new text.
        super.refreshContent(e, highlight);
    }
}
