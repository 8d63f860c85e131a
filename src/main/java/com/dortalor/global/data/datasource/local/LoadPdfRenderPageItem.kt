/*
 * Renders one PdfRenderer page into a new ARGB_8888 bitmap sized from the page's dimensions times
 * the scale and wraps it with its index; use closes the page afterwards. For example, a 595x842
 * page at 1.5 gives 892x1263 pixels.
 */
package com.dortalor.global.data.datasource.local

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import androidx.core.graphics.applyCanvas
import androidx.core.graphics.createBitmap
import com.ralrono.pdf.PdfPagePreviewItem

internal suspend fun loadPdfRenderPageItem(
    render: PdfRenderer,
    pageIndex: Int,
    scale: Float,
) = render
    .openPage(pageIndex)
    .use { page ->
        val bitmap = createBitmap(
            width = (page.width * scale).toInt(),
            height = (page.height * scale).toInt(),
            config = Bitmap.Config.ARGB_8888,
        )
        bitmap.applyCanvas {
            // Fills white first so transparent areas of the page come out white in the preview.
            drawColor(Color.WHITE)
            drawBitmap(bitmap, 0f, 0f, null)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
        }
        PdfPagePreviewItem(
            bitmap = bitmap,
            pageIndex = pageIndex,
        )
    }
