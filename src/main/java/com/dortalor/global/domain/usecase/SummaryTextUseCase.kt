package com.dortalor.global.domain.usecase

import com.app.repository.SummaryTextRepository
import com.dortalor.global.domain.model.SummaryModel

class SummaryTextUseCase(private val summaryTextRepository: SummaryTextRepository) {
    suspend fun summarize(model: SummaryModel) = try {
        summaryTextRepository.summarize(model)
    } catch (e: Exception) {
        // Any Exception the repository throws is returned as a failed Result.
        Result.failure(e)
    }
}
