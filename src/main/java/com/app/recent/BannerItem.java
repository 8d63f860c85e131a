/*
 * Holds one carousel entry: two text resource values, an image value and the BannerType reported
 * on click. equals compares all four fields, which lets the adapter's diff callback treat two
 * entries as identical. hashCode chains the int fields through ShapeHelper.hashScale before adding
 * the type's hash.
 */
package com.app.recent;

import com.app.helpers.ShapeHelper;
import com.dortalor.pdf.reader.presentation.recent_favorite.BannerType;

public final class BannerItem {
    public final int title;
    public final int subTitle;
    public final int img;
    public final BannerType type;

    public BannerItem(int title, int subTitle, int img, BannerType type) {
        this.title = title;
        this.subTitle = subTitle;
        this.img = img;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BannerItem)) {
            return false;
        }
        BannerItem item = (BannerItem) other;
        if (this.title != item.title) {
            return false;
        }
        if (subTitle != item.subTitle) {
            return false;
        }
        if (img != item.img) {
            return false;
        }
        // The type is compared by identity, not with equals.
        return type == item.type;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(title) * 31;
        int withSubTitle = ShapeHelper.hashScale(this.subTitle, result, 31);
        int withImg = ShapeHelper.hashScale(img, withSubTitle, 31);
        return type.hashCode() + withImg;
    }

    @Override
    public final String toString() {
        // The printed prefix is "Item(", not the class name.
        return "Item(title=" + title + ", subTitle=" + subTitle + ", img=" + img + ", type=" + type + ")";
    }
}
