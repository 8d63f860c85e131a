package com.dortalor.global.data.repository

import com.app.concurrency.CoroutineDispatchers
import com.dortalor.global.data.remote.SummaryApiService
import com.dortalor.global.domain.model.SummaryModel

class SummaryTextRepositoryImpl(
    val summaryApiService: SummaryApiService,
    private val appDispatchers: CoroutineDispatchers
) {
    suspend fun summarize(
        summaryModel: SummaryModel
    ): Result<Any?> {
        // runCatching also catches CancellationException, so a cancelled summarize returns a
        // failure instead of propagating.
        return runCatching {
            SummarizeAction(
                model = summaryModel,
                repository = this,
            ).invoke()
        }
    }
}
