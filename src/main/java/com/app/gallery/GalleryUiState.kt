package com.app.gallery

/**
 * State of the gallery screen: the albums, every image, the images of the chosen album, the
 * picked images in pick order and the images being turned into a PDF.
 */
data class GalleryUiState(
    @JvmField val isLoading: Boolean,
    @JvmField val albumList: List<AlbumItem>,
    @JvmField val allImageList: List<ImageItem>,
    @JvmField val queryImageList: List<ImageItem>,
    @JvmField val selectedImageList: List<ImageItem>,
    @JvmField val processImageList: List<ImageItem>,
)
