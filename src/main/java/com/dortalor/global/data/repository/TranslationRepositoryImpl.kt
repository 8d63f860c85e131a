package com.dortalor.global.data.repository

import com.app.concurrency.CoroutineDispatchers
import com.app.tags.SchedulerMarker
import com.dortalor.global.data.remote.TranslateApiService
import com.dortalor.global.domain.model.Translate
import com.dortalor.global.domain.model.TranslatedText
import kotlin.coroutines.cancellation.CancellationException

class TranslationRepositoryImpl(
    private val appCoroutineDispatchers: CoroutineDispatchers,
    val translateApiService: TranslateApiService
) : SchedulerMarker {
    override suspend fun translate(translate: Translate): Result<TranslatedText> {
        // Network errors and missing data end up as a failure Result rather than
        // being thrown; cancellation is rethrown.
        return runCatching {
            TranslateAction(
                translate = translate,
                repository = this,
            ).invoke()
        }.onFailure { if (it is CancellationException) throw it }
    }
}
