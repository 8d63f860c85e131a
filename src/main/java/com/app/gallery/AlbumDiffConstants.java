/*
 * Holds two shared diff callback instances, and AlbumAdapter uses the item one.
 */
package com.app.gallery;

import com.dortalor.pdf.reader.lambdas.ItemDiffCallback;

public abstract class AlbumDiffConstants {
    public static final ItemDiffCallback ALBUM_ITEM_DIFF = new ItemDiffCallback(8);
    public static final ItemDiffCallback ALBUM_HEADER_DIFF = new ItemDiffCallback(9);
}
