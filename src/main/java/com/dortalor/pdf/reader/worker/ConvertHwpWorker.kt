/*
 * Runs a server-side conversion of an HWP document as WorkManager background work and records the
 * output. doWork reads the document fields from inputData, picks the copy if one was given and
 * makes a per-document folder under filesDir. The convert repository then converts the file and
 * downloads the result into that folder; on success a DocumentItem carrying the output path is
 * upserted. Outcomes return Result.success with the path and id or Result.failure with a message;
 * only cancellation escapes as an exception.
 */
package com.dortalor.pdf.reader.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.app.tags.SyncMarker
import com.dortalor.global.data.datasource.local.DocumentChangeDataSource
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.data.repository.ConvertFileRepositoryImpl
import com.dortalor.global.domain.model.AppError
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import com.ralrono.datasource.DocumentRemover
import com.ralrono.markers.MarkerB
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.util.concurrent.CancellationException
import timber.log.Timber

@HiltWorker
class ConvertHwpWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val convertRepository: SyncMarker,
    private val documentRepository: MarkerB
) : CoroutineWorker(context, workerParams) {

    companion object {
        const val WORK_NAME = "convert_hwp_work"
        const val KEY_DOCUMENT_ID = "document_id"
        const val KEY_DOCUMENT_PATH = "document_path"
        const val KEY_DOCUMENT_NAME = "document_name"
        const val KEY_DOCUMENT_TIME = "document_time"
        const val KEY_DOCUMENT_COPY_PATH = "copy_path"
        const val KEY_RESULT_PATH = "result_path"
        const val KEY_ERROR_MESSAGE = "error_message"
    }

    override suspend fun doWork(): Result {
        try {
            // Empty, so each analytics event below is sent with no extra parameters.
            val pairs = emptyArray<Pair<String, String>>()
            val id = inputData.getLong(KEY_DOCUMENT_ID, 0L)
            // Path and name are required and their absence fails the work with no output data,
            // whereas a missing id or time falls back to 0.
            val path = inputData.getString(KEY_DOCUMENT_PATH) ?: return Result.failure()
            val copyPath = inputData.getString(KEY_DOCUMENT_COPY_PATH) ?: ""
            val name = inputData.getString(KEY_DOCUMENT_NAME) ?: return Result.failure()
            val time = inputData.getLong(KEY_DOCUMENT_TIME, 0L)

            AnalyticsTracker.trackEvent("convert_hwp_server_start", true, *pairs)
            // Timber.tag applies only to the next log call, so it is set again before each one.
            Timber.tag("ConvertHwpWorker")
            Timber.d("Starting conversion for: $path (ID: $id)")

            // A non-empty copy path takes precedence for reading, while the original path is still
            // what gets stored as the document path.
            val sourceFile = if (copyPath.isNotEmpty()) File(copyPath) else File(path)

            if (!sourceFile.exists()) {
                return Result.failure(
                    Data.Builder()
                        .put(KEY_ERROR_MESSAGE, "File not found: ${sourceFile.path}")
                        .build()
                )
            }

            // Id 42 gives folder filesDir/42; id 0 falls back to epoch seconds, e.g. 1,234,567,890
            // ms becomes 1234567.
            val targetFolderName = if (id != 0L) id else System.currentTimeMillis() / 1000
            val destFile = File(applicationContext.filesDir, "$targetFolderName")
            if (!destFile.exists()) destFile.mkdirs()

            // The repository is cast to its implementation to reach convertWithFormat; a different
            // injected type throws ClassCastException, which the generic catch turns into a
            // failure.
            val result = (convertRepository as ConvertFileRepositoryImpl).convertWithFormat(sourceFile, "")

            // Only a successful conversion leads to a download into destFile using result.data; a
            // conversion error passes through unchanged so the next when handles both failures
            // alike.
            val pdfFile = when (result) {
                is ResourceSuccess -> (convertRepository as ConvertFileRepositoryImpl).downloadFile(
                    destFile,
                    result.data
                )
                is ResourceError -> result
            }

            when (pdfFile) {
                is ResourceSuccess -> {
                    AnalyticsTracker.trackEvent("convert_hwp_server_success", true, *pairs)
                    val resultPath = pdfFile.data
                    Timber.tag("ConvertHwpWorker")
                    Timber.d("Conversion successful: $resultPath")

                    // The size is that of the file actually converted, so with a copy it is the
                    // copy's length, while path keeps the original location.
                    val docItem = DocumentItem(
                        documentId = id,
                        name = name,
                        path = path,
                        extension = "hwp",
                        size = sourceFile.length(),
                        dateModified = time,
                        convertPath = resultPath,
                        copyPath = copyPath
                    )
                    ((documentRepository as DocumentRemover).documentDataSource as DocumentChangeDataSource)
                        .updateOrInsertDocumentEntity(docItem)

                    // Output data lets observers of this work read the PDF path and which document
                    // it belongs to.
                    return Result.success(
                        workDataOf(
                            KEY_RESULT_PATH to resultPath,
                            KEY_DOCUMENT_ID to id
                        )
                    )
                }
                is ResourceError -> {
                    // The error is cast to AppError, and its message is appended to a second event
                    // name so failures can be told apart by cause.
                    val error = pdfFile.error as AppError
                    AnalyticsTracker.trackEvent("convert_hwp_server_failed", true, *pairs)
                    AnalyticsTracker.trackEvent("convert_hwp_server_failed_${error.message}", true, *pairs)
                    Timber.tag("ConvertHwpWorker")
                    Timber.e("Conversion failed: ${error.message}")
                    // A null message becomes Unknown error so KEY_ERROR_MESSAGE is always present
                    // on this failure.
                    return Result.failure(workDataOf(KEY_ERROR_MESSAGE to (error.message ?: "Unknown error")))
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so WorkManager sees the cancellation instead of a failed result, which the
            // catch below would otherwise produce.
            throw e
        } catch (e: Exception) {
            // Any other exception, such as a cast failure or an I/O error, ends as a failure
            // result with the same two analytics events and the exception message.
            val pairs = emptyArray<Pair<String, String>>()
            AnalyticsTracker.trackEvent("convert_hwp_server_failed", true, *pairs)
            AnalyticsTracker.trackEvent("convert_hwp_server_failed_${e.message}", true, *pairs)
            Timber.tag("ConvertHwpWorker")
            Timber.e(e, "Worker execution failed")
            return Result.failure(
                workDataOf(KEY_ERROR_MESSAGE to (e.message ?: "Unknown error"))
            )
        }
    }
}
