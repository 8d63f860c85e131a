package com.dortalor.pdf.reader.widget.bottom_sheet.widget

/**
 * What a tap on the recent-files widget asks MainActivity to do; its name travels as the
 * WIDGET_ACTION extra.
 */
enum class WidgetAction {
    SEARCH,
    OPEN_FILE,
}
