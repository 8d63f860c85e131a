package com.dortalor.global.data.repository

import com.app.concurrency.CoroutineDispatchers
import com.app.tags.SchedulerMarker
import com.dortalor.global.data.remote.TranslateApiService
import com.dortalor.global.domain.model.Translate
import com.dortalor.global.domain.model.TranslatedText

class TranslationRepositoryImpl(
    private val appCoroutineDispatchers: CoroutineDispatchers,
    val translateApiService: TranslateApiService
) : SchedulerMarker {
    override suspend fun translate(translate: Translate): Result<TranslatedText> {
        // Network errors, missing data and cancellation all end up as a failure Result rather than
        // being thrown.
        return runCatching {
            TranslateAction(
                translate = translate,
                repository = this,
            ).invoke()
        }
    }
}
