package com.ralrono.translation

import com.app.language.Language

/**
 * Screen state of the file translation: the language to translate into and where the translation
 * stands (null before it starts).
 */
data class FileTranslationUiState(
    @JvmField val translateStatus: TranslateStatus? = null,
    @JvmField val targetLanguage: Language = Language.defaultLanguage(),
)
