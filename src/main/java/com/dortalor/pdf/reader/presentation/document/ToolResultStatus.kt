package com.dortalor.pdf.reader.presentation.document

/** Whether a lock or unlock of a document's PDF succeeded. */
enum class ToolResultStatus {
    SUCCESS,
    ERROR
}
