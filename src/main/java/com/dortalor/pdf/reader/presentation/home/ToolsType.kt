package com.dortalor.pdf.reader.presentation.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R

/**
 * The entries of the tools grid, in display order. An entry without an icon is a section title;
 * the tools follow their section. The screens branch on the ordinal, so the order is fixed.
 */
enum class ToolsType(
    @JvmField @StringRes val titleRes: Int,
    @JvmField @DrawableRes val iconRes: Int = 0,
    @JvmField val isNew: Boolean = false,
) {
    TITLE_AI_TOOLS(R.string.title_ai_tools),
    SUMMARY(R.string.suggest_function_summary_title, R.drawable.ic_feature_ai, true),
    TRANSLATE(R.string.suggest_function_translate_title, R.drawable.ic_feature_ai, true),
    TITLE_CREATE(R.string.feature_create_pdf),
    SCAN_PDF(R.string.suggest_function_scan_title, R.drawable.ic_feature_scan),
    IMAGE_TO_PDF(R.string.suggest_function_image_to_pdf_title, R.drawable.ic_feature_image_to_pdf),
    MERGE(R.string.merge_pdf, R.drawable.ic_feature_merge),
    RECOGNIZE_TXT(R.string.tool_recognize_text, R.drawable.ic_feature_edit),
    SPLIT(R.string.split_pdf, R.drawable.ic_feature_create),
    PROTECT_PDF(R.string.suggest_function_protect_pdf_title, R.drawable.ic_lock_pdf_2),
    TITLE_EDIT(R.string.feature_edit_pdf),
    ANNOTATE(R.string.suggest_function_annotate_title, R.drawable.ic_feature_highlight),
    PRINT(R.string.tool_print, R.drawable.ic_feature_edit_pdf),
    WORD_TO_PDF(R.string.suggest_function_convert_to_pdf_title, R.drawable.ic_word),
    TITLE_CONVERT(R.string.convert),
    PDF_TO_WORD(R.string.suggest_function_convert_pdf_to_word_title, R.drawable.ic_feature_convert),
    PDF_TO_IMAGE(R.string.suggest_function_pdf_to_image_title, R.drawable.ic_image_default),
    TITLE_OTHER(R.string.other),
    FILE_MANAGER(R.string.tool_file_manager, R.drawable.ic_pdf),
    SIGNATURE(R.string.sign, R.drawable.ic_feature_sign),
    UNLOCK(R.string.tool_unlock_pdf, R.drawable.ic_unlock_bottom_sheet),
    ADD_TXT(R.string.tool_add_text, R.drawable.ic_feature_edit_pdf);

    /**
     * The tool's name, which the tracking events are built from.
     */
    val text: Int
        get() = titleRes

    companion object {
        // The first home's names for three of the tools.
        @JvmField
        val SCANNER: ToolsType = SCAN_PDF

        @JvmField
        val SUMMARIZE: ToolsType = SUMMARY

        @JvmField
        val PROTECT: ToolsType = PROTECT_PDF
    }
}
