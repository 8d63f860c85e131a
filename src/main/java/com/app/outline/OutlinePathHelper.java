/*
 * Static wrapper over Outline.setPath, which the platform offers only from API level 30.
 */
package com.app.outline;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.NonNull;

public abstract class OutlinePathHelper {
    public static void applyPath(@NonNull Outline dest, @NonNull Path path) {
        dest.setPath(path);
    }
}
