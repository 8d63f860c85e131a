package com.dortalor.global.data.repository

import com.app.dispatchers.AppDispatchers
import com.app.repository.SummaryTextRepository
import com.dortalor.global.data.remote.SummaryApiService
import com.dortalor.global.domain.model.SummaryModel
import com.dortalor.global.domain.model.SummaryResult
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class SummaryTextRepositoryImpl(
    private val appCoroutineDispatchers: AppDispatchers,
    private val summaryApiService: SummaryApiService
) : SummaryTextRepository {
    /**
     * Returns a Result instead of throwing: failures in compressing, the request or decoding
     * become Result.failure, and only cancellation is rethrown.
     */
    override suspend fun summarize(summaryModel: SummaryModel): Result<SummaryResult> {
        return try {
            // Compression, the request and decoding all run on the IO dispatcher, so callers may
            // invoke this from the main thread.
            val result = withContext(appCoroutineDispatchers.IO) {
                val response = summaryApiService.summarizeText(
                    SummaryRequestDto(
                        print = 1,
                        sourceText = ClipboardUtils.compressLogToGzipBase64(summaryModel.sourceText)
                    )
                )
                SummaryDecoder.decodeToSummaryResult(response)
            }
            Result.success(result)
        } catch (e: CancellationException) {
            // Cancellation is passed on rather than wrapped into a failure
            throw e
        } catch (e: Throwable) {
            com.ralrono.yw.a.a.c(e)
            Result.failure(e)
        }
    }
}
