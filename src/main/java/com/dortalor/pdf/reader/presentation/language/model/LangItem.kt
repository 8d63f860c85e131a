package com.dortalor.pdf.reader.presentation.language.model

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R

/**
 * The app's display languages, in picker order. SYSTEM ("df") follows the device locale; the
 * other codes are the locale language codes the app switches to.
 */
enum class LangItem(val flagResId: Int, val languageTextId: Int, val languageCode: String) {
    SYSTEM(R.drawable.ic_language_flag, R.string.lang_default, "df"),
    ENGLISH(R.drawable.ic_language_flag, R.string.lang_english, "en"),
    SPANISH(R.drawable.ic_language_flag, R.string.lang_spanish, "es"),
    FRENCH(R.drawable.ic_language_flag, R.string.lang_french, "fr"),
    GERMAN(R.drawable.ic_language_flag, R.string.lang_german, "de"),
    PORTUGUESE(R.drawable.ic_language_flag, R.string.lang_portuguese, "pt"),
    ITALIAN(R.drawable.ic_language_flag, R.string.lang_italian, "it"),
    RUSSIAN(R.drawable.ic_language_flag, R.string.lang_russian, "ru"),
    HINDI(R.drawable.ic_language_flag, R.string.lang_hindi, "hi"),
    INDONESIAN(R.drawable.ic_language_flag, R.string.lang_indonesian, "in"),
    VIETNAMESE(R.drawable.ic_language_flag, R.string.lang_vietnamese, "vi"),
    JAPANESE(R.drawable.ic_language_flag, R.string.lang_japanese, "ja"),
    KOREAN(R.drawable.ic_language_flag, R.string.lang_korean, "ko"),
    CHINESE(R.drawable.ic_language_flag, R.string.lang_chinese, "zh"),
    ARABIC(R.drawable.ic_language_flag, R.string.lang_arabic, "ar"),
    TURKISH(R.drawable.ic_language_flag, R.string.lang_turkish, "tr");

    /** The stored preference value of this language. */
    val code: String
        get() = languageCode
}
