// Stand-in for RealtimeBlurView (no registry serves it): a plain translucent view; the blur itself is not rebuilt.
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    public RealtimeBlurView(Context context) { this(context, null); }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundColor(0xAAFFFFFF);
    }
}
