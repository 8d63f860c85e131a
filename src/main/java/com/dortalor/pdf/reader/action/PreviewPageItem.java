/*
 * Immutable value describing one page thumbnail in a preview list: its position, bitmap, and
 * selected and loaded flags. It has value-based equals, hashCode and toString, and copy$default
 * derives a changed item that keeps the same position.
 */
package com.dortalor.pdf.reader.action;

import android.graphics.Bitmap;

import com.ralrono.effects.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewPageItem {

    public final boolean selected;

    public final Bitmap bitmap;

    public final boolean loaded;

    public final int position;

    public PreviewPageItem(int position, Bitmap bitmap, boolean selected, boolean loaded) {
        this.position = position;
        this.bitmap = bitmap;
        this.selected = selected;
        this.loaded = loaded;
    }

    /**
     * Each mask bit keeps the old value for one argument: bit 1 for selected, bit 2 for bitmap,
     * bit 4 for loaded. For example, mask 5 keeps selected and loaded and takes the new bitmap.
     * Position is always taken from the source item.
     */
    public static PreviewPageItem copy$default(PreviewPageItem previewPageItem, boolean isSelected, Bitmap bmp, boolean isLoaded, int mask) {
        if ((mask & 1) != 0) {
            isSelected = previewPageItem.selected;
        }
        if ((mask & 2) != 0) {
            bmp = previewPageItem.bitmap;
        }
        if ((mask & 4) != 0) {
            isLoaded = previewPageItem.loaded;
        }
        return new PreviewPageItem(previewPageItem.position, bmp, isSelected, isLoaded);
    }

    public boolean equals(Object another) {
        if (this == another) {
            return true;
        }
        if (!(another instanceof PreviewPageItem)) {
            return false;
        }
        PreviewPageItem thiz = (PreviewPageItem) another;
        if (this.selected != thiz.selected) {
            return false;
        }
        // Bitmaps are compared with null-aware equality, so two items without a bitmap can still
        // be equal.
        if (!Intrinsics.areEqual(this.bitmap, thiz.bitmap)) {
            return false;
        }
        return this.loaded == thiz.loaded && this.position == thiz.position;
    }

    public int hashCode() {
        // The selected and bitmap hashes (0 for a null bitmap) are folded with factor 31 before
        // HashCombiner folds in loaded. Position is added last rather than multiplied in; all four
        // fields that equals compares take part.
        final int combined = HashCombiner.combineBoolean((Boolean.hashCode(this.selected) * 31 + ((this.bitmap == null) ? 0 : this.bitmap.hashCode())) * 31, 31, this.loaded);
        return Integer.hashCode(this.position) + combined;
    }

    public String toString() {
        return "PreviewPageItem(isSelected=" + this.selected + ", bitmap=" + this.bitmap + ", isLoaded=" + this.loaded + ", position=" + this.position + ")";
    }
}
