/*
 * Loads images into ImageViews, by URL through Glide or directly from a drawable.
 */
package com.jalrolia.gamepower.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        // A null context or view returns silently.
        if (context == null || imageView == null) return;
        // toImageUrl turns server-relative paths into full URLs before Glide loads them.
        Glide.with(context).load(FormatUtils.toImageUrl(url)).into(imageView);
    }

    public static void loadImage(Context context, Drawable drawable, ImageView imageView) {
        // Sets the drawable synchronously, without Glide.
        if (imageView != null) imageView.setImageDrawable(drawable);
    }
}
