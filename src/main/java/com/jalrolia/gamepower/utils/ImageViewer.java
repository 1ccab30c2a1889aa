/*
 * Shows one image from a list in a full-screen dialog; a tap anywhere on the image closes it.
 */
package com.jalrolia.gamepower.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import java.util.List;

public class ImageViewer {

    public static void show(Activity activity, List<String> urls, int index) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        // An index outside the list throws IndexOutOfBoundsException. The URL passes toImageUrl
        // here and again inside load, and the second pass leaves the full URL unchanged.
        ImageLoader.load(activity, FormatUtils.toImageUrl(urls.get(index)), imageView);
        dialog.show();
    }
}
