// Stand-in for the ExpandableTextView library (no registry serves it): shows its content as plain text.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    public ExpandableTextView(Context context) { super(context); }
    public ExpandableTextView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setContent(String content) { setText(content); }
}
