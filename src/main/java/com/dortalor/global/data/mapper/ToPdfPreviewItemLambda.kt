package com.dortalor.global.data.mapper

import com.ralrono.pdf.PdfPagePreviewItem
import com.dortalor.global.domain.model.PdfPreviewItem

/** Maps a rendered PDF page to its preview item. */
internal class ToPdfPreviewItemLambda {
    /**
     * Every page gets the same last two arguments; only the bitmap and page number vary between
     * items.
     */
    suspend operator fun invoke(page: PdfPagePreviewItem): PdfPreviewItem {
        return PdfPreviewItem(page.bitmap, page.pageNumber, 8, false)
    }
}
