package com.core.datasource

import android.net.Uri
import com.app.result.Resource
import com.dortalor.global.domain.model.Document
import com.dortalor.global.domain.model.Signature
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

/**
 * The local PDF tools data source (ToolPdfDataSourceImpl): builds PDFs from images, merges PDFs
 * and stores signatures. Failures come back as ResourceError with the mapped local error.
 */
interface ImageProcessor {
    /** Writes the images, one per page in list order, into a new PDF named outputPath in Downloads. */
    suspend fun convertImageToPDF(outputPath: String, list: ArrayList<String>): Resource<Uri>

    /** Merges the documents, each opened with its own password, into a new PDF named outputPath in Downloads. */
    suspend fun mergePdfByPaths(pdfFilePaths: ArrayList<Document>, timestamp: Long, outputPath: String): Resource<Uri>

    /** The stored signatures, newest first, again each time they change. */
    fun getAllSignature(): Flow<Resource<List<Signature>>>

    suspend fun removeSignature(signature: Signature): Resource<Unit>

    suspend fun saveSignature(signature: Signature): Resource<Signature>
}
