/*
 * Sends the texts and the target language to the translation service and returns the translated
 * array.
 */
package com.dortalor.global.data.repository

import com.dortalor.global.data.remote.request.TranslateRequest
import com.dortalor.global.domain.model.Translate
import com.dortalor.global.domain.model.TranslatedText

internal class TranslateAction(
    private val translate: Translate,
    private val repository: TranslationRepositoryImpl
) {
    /**
     * A reply with null data throws, which the repository's runCatching turns into a failed
     * Result.
     */
    suspend fun invoke(): TranslatedText {
        // The first two request fields keep their defaults
        val data = repository.translateApiService.translate(
            TranslateRequest(
                to = translate.languageTo,
                arrayText = translate.arrayText
            )
        ).data ?: throw Exception("Error Translation")
        return TranslatedText(data.arrayText)
    }
}
