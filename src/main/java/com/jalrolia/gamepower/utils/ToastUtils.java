/*
 * Shows a short toast.
 */
package com.jalrolia.gamepower.utils;

import android.widget.Toast;

import com.jalrolia.gamepower.base.MyApplication;

public class ToastUtils {

    public static void show(String msg) {
        // Uses the application context, so callers need no activity.
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
