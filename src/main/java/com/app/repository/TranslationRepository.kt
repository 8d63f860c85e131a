package com.app.repository

import com.dortalor.global.domain.model.Translate
import com.dortalor.global.domain.model.TranslatedText

/**
 * Translates lines of text into a language. SchedulerMarker, the name the graph binds, extends it.
 */
interface TranslationRepository {
    suspend fun translate(translate: Translate): Result<TranslatedText>
}
