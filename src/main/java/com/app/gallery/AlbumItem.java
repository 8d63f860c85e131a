/*
 * Immutable album entry holding an id, a path, a name, a preview, a selection flag and a child
 * count. ALL_ALBUM is the pseudo-album marked by the path "All", which isAllAlbum checks. copy
 * builds a changed entry and keeps the fields selected by a bit mask. equals and hashCode both use
 * all six fields.
 */
package com.app.gallery;

import kotlin.jvm.internal.Intrinsics;
import com.ralrono.effects.HashCombiner;
import com.app.helpers.ShapeHelper;
import com.app.text.StringFormatter;

public final class AlbumItem {
    /**
     * The All pseudo-album has a count of zero and starts selected.
     */
    public static final AlbumItem ALL_ALBUM = new AlbumItem(0, "All", "All", "All", "All", true);
    public final int childCount;
    public final String id;
    public final boolean isSelected;
    public final String name;
    public final String path;
    public final String preview;

    public AlbumItem(int childCount, String id, String path, String name, String preview, boolean isSelected) {
        this.id = id;
        this.path = path;
        this.name = name;
        this.preview = preview;
        this.isSelected = isSelected;
        this.childCount = childCount;
    }

    /**
     * id, path and name are always copied; mask bit 8 keeps the old preview, 16 the old selection
     * and 32 the old count. For example, mask 40 keeps the preview and the count and takes the
     * selection from the argument.
     */
    public static AlbumItem copy(AlbumItem item, String preview, boolean selected, int count, int mask) {
        String id = item.id;
        String path = item.path;
        String name = item.name;
        if ((mask & 8) != 0) {
            preview = item.preview;
        }
        boolean isSelected = ((mask & 16) != 0) ? item.isSelected : selected;
        if ((mask & 32) != 0) {
            count = item.childCount;
        }
        // Checked after the mask is applied, so it throws if the resulting preview is null.
        Intrinsics.checkNotNullParameter(preview, "preview");
        return new AlbumItem(count, id, path, name, preview, isSelected);
    }

    public final boolean isAllAlbum() {
        // Only the path is compared, so any item whose path is "All" counts as the pseudo-album.
        return Intrinsics.areEqual(this.path, "All");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlbumItem)) {
            return false;
        }
        AlbumItem albumItem = (AlbumItem) obj;
        if (!Intrinsics.areEqual(this.id, albumItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, albumItem.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, albumItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preview, albumItem.preview)) {
            return false;
        }
        if (this.isSelected != albumItem.isSelected) {
            return false;
        }
        return this.childCount == albumItem.childCount;
    }

    @Override
    public final int hashCode() {
        // Folds id, path, name and preview in turn with factor 31; id.hashCode() throws on a null
        // id, while equals allows one.
        int iHashCode = ShapeHelper.hashStringScale(ShapeHelper.hashStringScale(ShapeHelper.hashStringScale(this.id.hashCode() * 31, 31, this.path), 31, this.name), 31, this.preview);
        boolean z = this.isSelected;
        int combined = HashCombiner.combine(iHashCode, 31, z);
        // The child count is added last, after the selection flag has been combined.
        return Integer.hashCode(this.childCount) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AlbumItem(id=");
        sb.append(this.id);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", preview=");
        sb.append(this.preview);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", childCount=");
        // The child count and the closing parenthesis are appended last.
        return StringFormatter.appendIntAndSuffix(this.childCount, ")", sb);
    }
}
