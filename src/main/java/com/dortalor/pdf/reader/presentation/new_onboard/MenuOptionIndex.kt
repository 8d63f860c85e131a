package com.dortalor.pdf.reader.presentation.new_onboard

/**
 * The feature a user picks during onboarding (or on the suggest-function screen), which home then
 * opens. Several screens name the same feature differently; those names are kept as aliases.
 */
enum class MenuOptionIndex {
    SPLIT_PDF,
    SCAN_TO_PDF,
    PDF_TO_IMAGE,
    IMAGE_TO_PDF,
    LOCK_PDF,
    READ_FILE_ONLY,
    ANNOTATE,
    AI_TRANSLATE,
    PDF_TO_WORD,
    WORD_TO_PDF,
    AI_SUMMARY,
    MERGE_PDF;

    companion object {
        @JvmField
        val SPLIT: MenuOptionIndex = SPLIT_PDF

        @JvmField
        val SCANNER: MenuOptionIndex = SCAN_TO_PDF

        @JvmField
        val SCAN_DOCUMENTS: MenuOptionIndex = SCAN_TO_PDF

        @JvmField
        val LOCK_FILE: MenuOptionIndex = LOCK_PDF

        @JvmField
        val READ_FILE: MenuOptionIndex = READ_FILE_ONLY

        @JvmField
        val READ_FILES: MenuOptionIndex = READ_FILE_ONLY

        @JvmField
        val PDF_WORD: MenuOptionIndex = PDF_TO_WORD

        @JvmField
        val WORD_PDF: MenuOptionIndex = WORD_TO_PDF

        @JvmField
        val MERGE: MenuOptionIndex = MERGE_PDF
    }
}
