package com.dortalor.global.data.repository

import android.content.ContentResolver
import android.graphics.Bitmap
import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.app.datasource.ImageProcessor
import com.app.dispatchers.AppDispatchers
import com.app.repository.ToolRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Each operation moves its data source call onto the IO dispatcher. Results and exceptions pass
 * through unchanged rather than being wrapped in Result.
 */
class ToolRepositoryImpl(
    private val toolPdfDataSource: ImageProcessor,
    private val appCoroutineDispatchers: AppDispatchers
) : ToolRepository {

    override suspend fun convertImageToPDF(
        outputFile: String,
        imgList: ArrayList<String>
    ) = withContext(appCoroutineDispatchers.IO) {
        toolPdfDataSource.jpgToPdf(imgList, outputFile)
    }

    override suspend fun getTotalPage(
        inputFile: String,
        password: String?
    ) = withContext(appCoroutineDispatchers.IO) {
        // A null page count from the data source is reported as 0 pages.
        toolPdfDataSource.getPdfPages(inputFile, password) ?: 0
    }

    override suspend fun loadPdfBitMapByPdfBox(
        inputFile: String,
        password: String?,
        pageIndex: Int
    ) = withContext(appCoroutineDispatchers.IO) {
        toolPdfDataSource.getPdfPageByIndex(inputFile, password, pageIndex)
    }

    /**
     * This method does not suspend. Paging work runs when the flow is collected, and each new
     * PagingSource generation gets a fresh paging source.
     */
    override fun pagedPdfPages(
        inputFile: String,
        password: String?
    ): Flow<PagingData<Bitmap>> {
        // Pages load five at a time with placeholders off. The next batch is fetched once
        // scrolling comes within three items of the loaded edge.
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
                    pdfDataSource = toolPdfDataSource
                )
            }
        ).flow
    }

    override suspend fun lockPdfFile(
        inputPath: String,
        password: String
    ) = withContext(appCoroutineDispatchers.IO) {
        toolPdfDataSource.protectPdf(inputPath, password)
    }

    override suspend fun mergePdfByPaths(
        inputPaths: ArrayList<String>,
        bitmapSize: Long,
        outputPdfPath: String
    ) = withContext(appCoroutineDispatchers.IO) {
        // apply logs the data source result and still returns it unchanged as this method's value.
        toolPdfDataSource.mergePdfByPaths(inputPaths, bitmapSize, outputPdfPath).apply {
            Log.w("ToolRepositoryImpl", "mergePdfByPaths: $this ${inputPaths}", )
        }
    }

    override suspend fun saveBitmapToImage(
        bitmapList: ArrayList<Bitmap>,
        outputPath: String,
        format: Bitmap.CompressFormat
    ) = withContext(appCoroutineDispatchers.IO) {
        toolPdfDataSource.saveBitmapListToImages(bitmapList, outputPath, format)
    }

    override suspend fun splitPdfFile(
        inputPdfPath: String,
        password: String,
        pageRange: List<String>,
        outputPath: String,
        contentResolver: ContentResolver
    ) = withContext(appCoroutineDispatchers.IO) {
        toolPdfDataSource.splitPdf(inputPdfPath, password, pageRange, outputPath, contentResolver)
    }

    override suspend fun unlockPdf(
        inputPath: String,
        password: String
    ) = withContext(appCoroutineDispatchers.IO) {
        toolPdfDataSource.removeProtectionPdf(inputPath, password)
    }

}
