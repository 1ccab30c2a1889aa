package com.jalrolia.gamepower.utils;

import android.text.TextUtils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /** A path relative to the server (e.g. "img/a.png") becomes a full URL; full URLs stay. */
    public static String toImageUrl(String path) {
        if (isEmpty(path) || path.startsWith("http")) return path;
        return MyApplication.getResString(R.string.server_url) + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** Seconds since the epoch as a date. */
    public static String formatTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    public static String formatTime(String millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }

    public static String formatPrice(double price) {
        return new DecimalFormat("0.##").format(price);
    }

    public static String formatPrice(String symbol, double price) {
        return symbol + formatPrice(price);
    }

    /** Minutes as hours, one decimal at most: 90 -> "1.5". */
    public static String formatHours(int minutes) {
        return new DecimalFormat("0.#").format(minutes / 60.0);
    }
}
