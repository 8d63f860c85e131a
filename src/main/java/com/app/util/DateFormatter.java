package com.app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Helpers of the text appearance and of the page views: a colour list read from a style, and a
 * page bitmap with its colours inverted for night reading.
 */
public final class DateFormatter {

    /**
     * Maps each channel c to 255 - c and keeps alpha.
     */
    private static final float[] INVERT = {
            -1f, 0f, 0f, 0f, 255f,
            0f, -1f, 0f, 0f, 255f,
            0f, 0f, -1f, 0f, 255f,
            0f, 0f, 0f, 1f, 0f,
    };

    private DateFormatter() {
    }

    /**
     * The colour list at index of the style: a referenced colour-list resource when there is one,
     * else the array's own value; null when the style leaves it unset.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    /**
     * The bitmap itself when invert is false; otherwise a new bitmap of the same size with every
     * colour inverted.
     */
    public static Bitmap invertBitmap(Bitmap bitmap, boolean invert) {
        if (!invert) {
            return bitmap;
        }
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap inverted = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(INVERT)));
        new Canvas(inverted).drawBitmap(bitmap, 0f, 0f, paint);
        return inverted;
    }

    public static Bitmap applyColorInversion(Bitmap bitmap, boolean invert) {
        return invertBitmap(bitmap, invert);
    }
}
