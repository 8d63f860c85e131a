package com.dortalor.pdf.reader.presentation.new_onboard

/**
 * The feature an onboarding choice leads to; home opens its tool. The order is the one the
 * home screens' switch tables (EnumSwitchMaps) were built for.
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
    MERGE_PDF,
}
