package com.dortalor.pdf.reader.presentation.document

/**
 * The screens of the second home's bottom bar.
 */
enum class ScreenTab2 {
    HOME,
    FILE,
    TOOLS,
    SETTINGS,
}
