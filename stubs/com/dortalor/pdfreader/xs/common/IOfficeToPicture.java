// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): a receiver of
// pictures of the document view, drawn into the bitmap it hands out.
package com.dortalor.pdfreader.xs.common;

import android.graphics.Bitmap;

public interface IOfficeToPicture {
    /** Mode: a picture is wanted while the view changes. */
    byte VIEW_CHANGING = 0;
    /** Mode: a picture is wanted once the view has finished changing. */
    byte VIEW_CHANGE_END = 1;

    void setModeType(byte modeType);

    byte getModeType();

    /** The bitmap to draw into, or null when no picture is wanted at that size. */
    Bitmap getBitmap(int width, int height);

    /** Called with the bitmap once the view is drawn into it. */
    void callBack(Bitmap bitmap);

    boolean isZoom();

    void dispose();
}
