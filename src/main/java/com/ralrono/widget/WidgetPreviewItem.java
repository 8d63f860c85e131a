/*
 * Immutable description of one widget preview: a name plus drawable and string resource ids, which
 * WidgetPreviewAdapter reads when binding a row. Equality compares all three fields, and hashCode
 * and toString are built from them too.
 */
package com.ralrono.widget;

import com.app.text.StringFormatter;
import com.app.helpers.ShapeHelper;

public final class WidgetPreviewItem {

    public final String name;
    public final int imageResId;
    public final int descriptionResId;

    public WidgetPreviewItem(String name, int imageResId, int descriptionResId) {
        this.name = name;
        this.imageResId = imageResId;
        this.descriptionResId = descriptionResId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WidgetPreviewItem)) {
            return false;
        }
        WidgetPreviewItem that = (WidgetPreviewItem) o;
        return name.equals(that.name)
                && imageResId == that.imageResId
                && descriptionResId == that.descriptionResId;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode() * 31;
        // Folds imageResId into the running hash via ShapeHelper, then adds descriptionResId's
        // hash.
        result = ShapeHelper.hashScale(imageResId, result, 31);
        return Integer.hashCode(descriptionResId) + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("WidgetPreviewItem(name=").append(name)
                .append(", imgId=").append(imageResId)
                .append(", desId=");
        // The builder already holds everything up to "desId="; StringFormatter finishes it with
        // the description id and ")".
        return StringFormatter.appendAndBuild(descriptionResId, ")", builder);
    }
}
