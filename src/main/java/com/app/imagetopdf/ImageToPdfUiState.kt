package com.app.imagetopdf

import com.app.gallery.ImageItem

/** The images to turn into a PDF, in page order. */
data class ImageToPdfUiState(
    @JvmField val processImageList: List<ImageItem>,
)
