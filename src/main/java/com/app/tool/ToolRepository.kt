package com.app.tool

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import androidx.paging.PagingData
import com.app.result.Resource
import com.dortalor.global.domain.model.Document
import com.dortalor.global.domain.model.PdfPreviewItem
import kotlinx.coroutines.flow.Flow

/**
 * The PDF tools (ToolRepositoryImpl, bound as StorageMarker): page count and rendering, split,
 * merge, password set and removal, images to PDF and pages to images.
 */
interface ToolRepository {
    suspend fun convertImageToPdf(title: String, processItems: List<String>): Resource<Uri>

    suspend fun getTotalPage(inputFile: String, password: String?): Resource<Int>

    suspend fun loadPdfBitmapByPdfBox(inputFile: String, password: String?, pageIndex: Int): Resource<Bitmap>

    /** Page previews, pageNumber being the zero-based page index. */
    fun pagedPdfPages(inputFile: String, password: String?): Flow<PagingData<PdfPreviewItem>>

    suspend fun lockPdfFile(inputPath: String, password: String): Resource<Boolean>

    suspend fun mergePdfByPaths(inputPaths: ArrayList<Document>, bitmapSize: Long, outputPdfPath: String): Resource<Uri>

    suspend fun saveBitmapToImage(bitmapList: List<Bitmap>, outputPath: String, format: Bitmap.CompressFormat): Resource<List<String>>

    suspend fun splitPdfFile(
        inputPdfPath: String,
        password: String?,
        pageRange: List<Int>,
        outputPath: String,
        contentResolver: ContentResolver
    ): Resource<Uri>

    suspend fun unlockPdf(inputPath: String, password: String): Resource<Boolean>
}
