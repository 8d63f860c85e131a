/*
 * Static wrapper that hands a path to Outline.setConvexPath on the given outline.
 */
package com.app.outline;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.NonNull;

public abstract class OutlineConvexHelper {
    public static void applyConvexPath(@NonNull Outline dest, @NonNull Path path) {
        dest.setConvexPath(path);
    }
}
