/*
 * Stores the application context in a static field during onCreate. Code without a Context of its
 * own can then fetch strings, colors and drawables from resources.
 */
package com.jalrolia.gamepower.base;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs, and every helper below reads it.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }

    public static String getResString(@StringRes int id) {
        return context.getString(id);
    }

    public static int getResColor(@ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable getResDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
