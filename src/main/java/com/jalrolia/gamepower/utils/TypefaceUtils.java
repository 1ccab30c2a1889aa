/*
 * An eagerly created singleton that always returns the system bold typeface; no font file is
 * loaded.
 */
package com.jalrolia.gamepower.utils;

import android.graphics.Typeface;

public class TypefaceUtils {
    private static final TypefaceUtils INSTANCE = new TypefaceUtils();

    public static TypefaceUtils getInstance() {
        return INSTANCE;
    }

    public Typeface getTypeface() {
        return Typeface.DEFAULT_BOLD;
    }
}
