/*
 * Exposes PDF and image tool operations as suspend calls that hand each request to a same-named
 * function with the "Lambda" suffix, run on the io dispatcher from CoroutineDispatchers.
 * pagedPdfPages is the only non-suspending member: it returns a Paging flow whose pages come from
 * PdfPageBitmapPagingSource, built with the same pdfDataSource and dispatchers. The class keeps no
 * mutable state, so calls need no particular order.
 */
package com.dortalor.global.data.repository

import android.content.ContentResolver
import android.graphics.Bitmap
import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.core.datasource.ImageProcessor
import com.app.concurrency.CoroutineDispatchers
import com.app.tags.StorageMarker
import com.dortalor.global.domain.model.Document
import com.dortalor.global.domain.model.PdfPreviewItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Each operation moves its work (the *Lambda functions of this package) onto the IO dispatcher.
 * Results and exceptions pass through unchanged rather than being wrapped in Result.
 */
class ToolRepositoryImpl(
    val pdfDataSource: ImageProcessor,
    private val appCoroutineDispatchers: CoroutineDispatchers
) : StorageMarker {

    override suspend fun convertImageToPdf(
        title: String,
        processItems: List<String>
    ) = withContext(appCoroutineDispatchers.io) {
        // Copying into a new ArrayList gives the callee a mutable list of its own, separate from
        // the caller's list.
        convertImageToPdfLambda(title, ArrayList(processItems))
    }

    override suspend fun getTotalPage(
        inputFile: String,
        password: String?
    ) = withContext(appCoroutineDispatchers.io) {
        getTotalPageLambda(inputFile, password)
    }

    override suspend fun loadPdfBitmapByPdfBox(
        inputFile: String,
        password: String?,
        pageIndex: Int
    ) = withContext(appCoroutineDispatchers.io) {
        // The page index goes through unchanged, so any range checking against getTotalPage
        // happens in the callee.
        loadPdfBitmapByPdfBoxLambda(inputFile, password, pageIndex)
    }

    override fun pagedPdfPages(
        inputFile: String,
        password: String?
    ): Flow<PagingData<PdfPreviewItem>> {
        // Pages hold 5 previews. The initial load is also 5, instead of Paging's default of three
        // page sizes, which would be 15. A prefetch distance of 3 requests the next page once the
        // UI is within 3 items of the loaded edge. Without placeholders, the list grows only as
        // pages arrive.
        return Pager(
            config = PagingConfig(
                pageSize = 5,
                initialLoadSize = 5,
                prefetchDistance = 3,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = {
                PdfPageBitmapPagingSource(
                    fileName = inputFile,
                    password = password,
                    appDispatchers = appCoroutineDispatchers,
                    pdfDataSource = pdfDataSource
                )
            }
        ).flow
    }

    override suspend fun lockPdfFile(
        inputPath: String,
        password: String
    ) = withContext(appCoroutineDispatchers.io) {
        lockPdfFileLambda(inputPath, password)
    }

    override suspend fun mergePdfByPaths(
        inputPaths: ArrayList<Document>,
        bitmapSize: Long,
        outputPdfPath: String
    ) = withContext(appCoroutineDispatchers.io) {
        // apply logs both the result and the input documents at warn level, then returns the
        // result unchanged as this method's value.
        mergePdfByPathsLambda(inputPaths, bitmapSize, outputPdfPath).apply {
            Log.w("ToolRepositoryImpl", "mergePdfByPaths: $this ${inputPaths}", )
        }
    }

    override suspend fun saveBitmapToImage(
        bitmapList: List<Bitmap>,
        outputPath: String,
        format: Bitmap.CompressFormat
    ) = withContext(appCoroutineDispatchers.io) {
        // As in convertImageToPdf, the bitmaps are copied into a new ArrayList before being handed
        // over.
        saveBitmapToImageLambda(ArrayList(bitmapList), outputPath, format)
    }

    override suspend fun splitPdfFile(
        inputPdfPath: String,
        password: String?,
        pageRange: List<Int>,
        outputPath: String,
        contentResolver: ContentResolver
    ) = withContext(appCoroutineDispatchers.io) {
        splitPdfFileLambda(inputPdfPath, password, pageRange, outputPath, contentResolver)
    }

    override suspend fun unlockPdf(
        inputPath: String,
        password: String
    ) = withContext(appCoroutineDispatchers.io) {
        unlockPdfLambda(inputPath, password)
    }

}
