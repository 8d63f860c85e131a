package com.dortalor.global.data.repository

import com.app.dispatchers.AppDispatchers
import com.app.repository.TranslationRepository
import com.dortalor.global.data.remote.TranslateApiService
import com.dortalor.global.domain.model.Translate
import com.dortalor.global.domain.model.TranslatedText
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class TranslationRepositoryImpl(
    private val appCoroutineDispatchers: AppDispatchers,
    private val aiTranslateService: TranslateApiService
) : TranslationRepository {

    /**
     * Failures in compressing, the request or decoding come back as Result.failure. Only
     * cancellation is rethrown, so the calling coroutine still stops.
     */
    override suspend fun translate(request: Translate): Result<TranslatedText> {
        return try {
            // All work runs on the IO dispatcher, so this may be called from the main thread.
            val result = withContext(appCoroutineDispatchers.IO) {
                val response = aiTranslateService.translateText(
                    TranslateRequestDto(
                        sourceText = ClipboardUtils.compressLogToGzipBase64(request.sourceText),
                        targetLang = request.targetLang
                    )
                )
                TranslateDecoder.decodeToTranslatedText(response)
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
