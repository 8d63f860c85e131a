package com.dortalor.global.data.repository

import com.app.concurrency.CoroutineDispatchers
import com.app.errors.LocalErrorMapper
import com.app.tags.SyncMarker
import com.dortalor.global.data.remote.ConvertDortalorOfficeService
import com.dortalor.global.data.remote.ConvertWordToPDFService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConvertFileRepositoryImpl(
    private val service: ConvertWordToPDFService,
    private val dortalorOfficeService: ConvertDortalorOfficeService,
    private val appCoroutineDispatchers: CoroutineDispatchers,
    private val localErrorMapper: LocalErrorMapper
) : SyncMarker {

    /**
     * Runs on the injected io dispatcher and returns the block's result unchanged.
     */
    suspend fun convertWithFormat(
        file: File,
        format: String
    ) = withContext(appCoroutineDispatchers.io) {
        convertWithFormatBlock(
            file = file,
            format = format
        )
    }

    /**
     * Runs on the injected io dispatcher, like convertWithFormat.
     */
    suspend fun downloadFile(
        file: File,
        downloadLink: String
    ) = withContext(appCoroutineDispatchers.io) {
        downloadFileBlock(
            file = file,
            downloadLink = downloadLink,
        )
    }

    /**
     * This and convertPDFToWord use Dispatchers.IO directly, so replacing the injected dispatchers
     * does not move them.
     */
    suspend fun convertWordToPDF(
        file: File
    ): Result<File> = withContext(Dispatchers.IO) {
        convertWordToPDFBlock(file)
    }

    suspend fun convertPDFToWord(
        file: File,
        extension: String
    ): Result<File> = withContext(Dispatchers.IO) {
        convertPDFToWordBlock(file, extension)
    }
}
