package com.dortalor.global.domain.usecase

import com.app.repository.TranslationRepository
import com.dortalor.global.domain.model.Translate
import kotlin.coroutines.cancellation.CancellationException

class TranslateTextUseCase(private val translationRepository: TranslationRepository) {
    suspend fun translate(translate: Translate) = try {
        translationRepository.translate(translate)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other Exception the repository throws is returned as a failed Result.
        Result.failure(e)
    }
}
