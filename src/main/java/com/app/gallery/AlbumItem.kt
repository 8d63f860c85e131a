package com.app.gallery

/**
 * An album of the gallery (a folder of images) with its image count and preview image. The
 * shared allAlbum entry, path "All", stands for every image.
 */
data class AlbumItem(
    @JvmField val childCount: Int,
    @JvmField val id: String,
    @JvmField val path: String,
    @JvmField val name: String,
    @JvmField val preview: String,
    @JvmField val isSelected: Boolean,
) {
    val isAllAlbum: Boolean
        get() = path == "All"

    companion object {
        /** Count 0, selected, every string "All". */
        val allAlbum = AlbumItem(0, "All", "All", "All", "All", true)
    }
}
