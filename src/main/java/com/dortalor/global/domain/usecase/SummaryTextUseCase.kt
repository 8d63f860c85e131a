package com.dortalor.global.domain.usecase

import com.app.repository.SummaryTextRepository
import com.dortalor.global.domain.model.SummaryModel
import kotlin.coroutines.cancellation.CancellationException

class SummaryTextUseCase(private val summaryTextRepository: SummaryTextRepository) {
    suspend fun summarize(model: SummaryModel) = try {
        summaryTextRepository.summarize(model)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other Exception the repository throws is returned as a failed Result.
        Result.failure(e)
    }
}
