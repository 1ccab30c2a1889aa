/*
 * Converts dp to pixels and reads the system status bar height.
 */
package com.jalrolia.gamepower.utils;

import android.content.Context;
import android.content.res.Resources;

public class DimenUtils {

    public static int dp2px(float dp) {
        // Uses the system display density and adds 0.5 before truncating, so it rounds to nearest:
        // 3 dp at density 1.5 is 4.5 + 0.5 = 5 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, which yields 0 here.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
