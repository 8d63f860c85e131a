package com.app.ui;

import android.content.Context;
import android.content.res.Resources;

/**
 * Window measures for views that pad themselves below the status bar.
 */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    /** The status bar's height in pixels, 0 when the system reports none. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
