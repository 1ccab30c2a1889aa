/*
 * A horizontal row of medal icons rebuilt from a list of image paths; each path becomes its own
 * ImageView loaded through ImageLoader.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrolia.gamepower.utils.DimenUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ImageLoader;

import java.util.List;

public class MedalView extends LinearLayout {

    public MedalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMedals(List<String> medals) {
        // Clears old icons so repeated calls replace rather than append.
        removeAllViews();
        // A null list throws NullPointerException here; an empty list leaves the row empty.
        for (String medal : medals) {
            ImageView imageView = new ImageView(getContext());
            // Each icon is 18 dp square with a 4 dp gap to its right, so 3 medals span 3 × 22 = 66
            // dp.
            LayoutParams lp = new LayoutParams(DimenUtils.dp2px(18), DimenUtils.dp2px(18));
            lp.rightMargin = DimenUtils.dp2px(4);
            addView(imageView, lp);
            ImageLoader.load(getContext(), FormatUtils.toImageUrl(medal), imageView);
        }
    }
}
