package com.dortalor.pdf.reader.action

import android.graphics.Bitmap

/** One page of the preview strip; index is the 1-based page number and never changes on copy. */
data class PreviewPageItem(
    @JvmField val index: Int,
    @JvmField val image: Bitmap?,
    @JvmField val isSelect: Boolean,
    @JvmField val isLoaded: Boolean,
)
