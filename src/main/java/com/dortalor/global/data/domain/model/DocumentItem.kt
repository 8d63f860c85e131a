/*
 * Parcelable record holding a file's metadata and its per-user state: favorite, lock, reading
 * progress and selection flags. It can also render a small thumbnail of a PDF's first page off the
 * main thread. The thumbnail call opens the file read-only and renders page 0 scaled into an 80×96
 * dp box. It returns null rather than throwing on any failure.
 */
package com.dortalor.global.data.domain.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import com.app.pdf.isSupportedExtension
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import java.io.File

@Parcelize
data class DocumentItem(
    @JvmField val documentId: Long = 0,
    @JvmField val name: String,
    @JvmField val path: String,
    @JvmField val extension: String,
    @JvmField val size: Long,
    @JvmField val dateModified: Long,
    @JvmField val isFavorite: Boolean = false,
    @JvmField val isRecently: Boolean = false,
    @JvmField val isSelected: Boolean = false,
    @JvmField val isSelecting: Boolean = false,
    @JvmField val isFileSample: Boolean = false,
    @JvmField val isLocked: Boolean = false,
    @JvmField val readFinish: Boolean = false,
    @JvmField val openRecently: Long = 0,
    @JvmField val viewType: Int = 0,
    @JvmField val password: String = "",
    @JvmField val lastPage: Int = 0,
    @JvmField val convertPath:String ="",
    @JvmField val copyPath: String = ""
) : Parcelable {
    /**
     * Checks the path's suffix, not the separate extension field, so the two can disagree.
     */
    fun isPdf(): Boolean {
        return path.endsWith(".pdf", ignoreCase = true)
    }

    /**
     * Runs on Dispatchers.IO because it opens and renders the file. Each call re-renders, and
     * nothing is cached.
     */
    suspend fun getPdfThumbnail(context: Context): Bitmap? = withContext(Dispatchers.IO) {
        // Files rejected by isSupportedExtension() get null without being opened.
        if (!isSupportedExtension()) return@withContext null

        try {
            val fileDescriptor = ParcelFileDescriptor.open(
                File(path),
                ParcelFileDescriptor.MODE_READ_ONLY
            )

            fileDescriptor.use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    if (renderer.pageCount <= 0) return@use null

                    renderer.openPage(0).use { page ->
                        val targetWidth = (80 * context.resources.displayMetrics.density).toInt()
                        val targetHeight = (96 * context.resources.displayMetrics.density).toInt()

                        // The smaller ratio keeps the aspect ratio and fits inside both bounds. At
                        // density 1, a 400×600 page gives min(0.2, 0.16) = 0.16, so the bitmap is
                        // about 64×96.
                        val scale = minOf(
                            targetWidth.toFloat() / page.width,
                            targetHeight.toFloat() / page.height
                        )

                        val width = (page.width * scale).toInt()
                        val height = (page.height * scale).toInt()

                        val bitmap = Bitmap.createBitmap(
                            width,
                            height,
                            Bitmap.Config.ARGB_8888
                        )

                        page.render(
                            bitmap,
                            null,
                            null,
                            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                        )

                        bitmap
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        /**
         * Shared placeholder with blank strings and zero sizes, and viewType 1 instead of the
         * default 0.
         */
        val EMPTY: DocumentItem =
            DocumentItem(
                name = "",
                path = "",
                extension = "",
                size = 0,
                dateModified = 0,
                viewType = 1
            )
    }
}
