package com.app.gallery

/**
 * An image of the gallery: its file path, its album (MediaStore bucket id), whether it is picked
 * and its place among the picked ones.
 */
data class ImageItem(
    @JvmField val indexCount: Int,
    @JvmField val path: String,
    @JvmField val albumId: String,
    @JvmField val isSelected: Boolean,
)
