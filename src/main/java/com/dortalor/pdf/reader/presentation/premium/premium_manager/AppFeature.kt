package com.dortalor.pdf.reader.presentation.premium.premium_manager

/**
 * The features whose use can be gated by premium, an ad or a purchase offer.
 */
enum class AppFeature {
    UNDEFINED,
    EDIT_FILE,
    IMAGE_TO_PDF,
    LOCK,
    UNLOCK,
    MERGE,
    SPLIT,
    PDF_TO_IMAGE,
    PDF_TO_WORD,
    WORD_TO_PDF,
    SUMMARY,
    TRANSLATE,
}
