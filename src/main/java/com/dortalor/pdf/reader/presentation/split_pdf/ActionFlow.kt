package com.dortalor.pdf.reader.presentation.split_pdf

/**
 * How the split tool was reached, from the intent's flow extra: DOC_SELECTION and DOC_VIEW name
 * their screens, NONE is the tool opened on its own. FLOW_5 always leaves to the main screen on
 * back.
 */
enum class ActionFlow {
    DOC_SELECTION,
    NONE,
    DOC_VIEW,
    FLOW_5
}
