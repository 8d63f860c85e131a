/*
 * Summarizes text by running a SummarizeAction over the given model and wrapping its outcome in
 * Result, so service errors become a failure while cancellation is rethrown. No dispatcher switch
 * happens here, so the call runs in the caller's context.
 */
package com.dortalor.global.data.repository

import com.app.concurrency.CoroutineDispatchers
import com.app.tags.NetworkMarker
import com.dortalor.global.data.remote.SummaryApiService
import com.dortalor.global.domain.model.SummaryModel
import com.dortalor.global.domain.model.SummaryResult
import kotlin.coroutines.cancellation.CancellationException

class SummaryTextRepositoryImpl(
    private val appCoroutineDispatchers: CoroutineDispatchers,
    val summaryApiService: SummaryApiService
) : NetworkMarker {
    override suspend fun summarize(
        summaryModel: SummaryModel
    ): Result<SummaryResult> {
        // runCatching also catches CancellationException, so it is rethrown to let
        // cancellation propagate.
        return runCatching {
            SummarizeAction(
                model = summaryModel,
                repository = this,
            ).invoke()
        }.onFailure { if (it is CancellationException) throw it }
    }
}
