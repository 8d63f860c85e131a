package com.dortalor.global.domain.usecase

import com.app.repository.TranslationRepository
import com.dortalor.global.domain.model.Translate

class TranslateTextUseCase(private val translationRepository: TranslationRepository) {
    suspend fun translate(translate: Translate) = try {
        translationRepository.translate(translate)
    } catch (e: Exception) {
        // Any Exception the repository throws is returned as a failed Result.
        Result.failure(e)
    }
}
