/*
 * Holds a fixed, read-only catalog of onboarding features, built once when the object is first
 * accessed. Each entry pairs a menu index with a title string resource, an icon drawable and a
 * tracking string.
 */
package com.dortalor.pdf.reader.presentation.new_onboard

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature

/**
 * The features the BR onboarding offers, one per MenuOptionIndex; home opens the picked one.
 * nameTracking is the select_feature value the home screens log for it.
 */
object FeatureCatalog {
    /**
     * There are twelve entries, and no two share a MenuOptionIndex or a tracking string, so a
     * lookup by either finds at most one entry. The arguments are positional, and both resource
     * ids are Ints, so swapping the title and icon would still compile. Both AI entries use
     * ic_feature_ai, so icons are not unique.
     */
    val features: List<JobOrFeature> = listOf(
        JobOrFeature(MenuOptionIndex.READ_FILE_ONLY, R.string.suggest_function_reader_title, R.drawable.ic_pdf, "read_file"),
        JobOrFeature(MenuOptionIndex.SCAN_TO_PDF, R.string.suggest_function_scan_title, R.drawable.ic_feature_scan, "scan_to_pdf"),
        JobOrFeature(MenuOptionIndex.AI_SUMMARY, R.string.suggest_function_summary_title, R.drawable.ic_feature_ai, "ai_summary"),
        JobOrFeature(MenuOptionIndex.AI_TRANSLATE, R.string.suggest_function_translate_title, R.drawable.ic_feature_ai, "ai_translate"),
        JobOrFeature(MenuOptionIndex.WORD_TO_PDF, R.string.suggest_function_convert_to_pdf_title, R.drawable.ic_feature_convert, "word_pdf"),
        JobOrFeature(MenuOptionIndex.PDF_TO_WORD, R.string.suggest_function_convert_pdf_to_word_title, R.drawable.ic_word, "pdf_word"),
        JobOrFeature(MenuOptionIndex.IMAGE_TO_PDF, R.string.suggest_function_image_to_pdf_title, R.drawable.ic_feature_image_to_pdf, "image_to_pdf"),
        JobOrFeature(MenuOptionIndex.PDF_TO_IMAGE, R.string.suggest_function_pdf_to_image_title, R.drawable.ic_image_default, "pdf_to_image"),
        JobOrFeature(MenuOptionIndex.ANNOTATE, R.string.suggest_function_annotate_title, R.drawable.ic_feature_highlight, "annotate"),
        JobOrFeature(MenuOptionIndex.MERGE_PDF, R.string.suggest_function_merge_pdf_title, R.drawable.ic_feature_merge, "merge_pdf"),
        JobOrFeature(MenuOptionIndex.SPLIT_PDF, R.string.suggest_function_split_pdf_title, R.drawable.ic_feature_edit_pdf, "split_pdf"),
        JobOrFeature(MenuOptionIndex.LOCK_PDF, R.string.suggest_function_protect_pdf_title, R.drawable.ic_lock_pdf_2, "lock_pdf"),
    )
}
