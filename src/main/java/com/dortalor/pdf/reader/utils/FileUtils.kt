package com.dortalor.pdf.reader.utils

/**
 * File kinds the app tells apart by extension.
 */
object FileUtils {
    /**
     * The order is the icons' order in FileTypes.getFileIconRes: UNKNOWN and PDF share the PDF
     * icon.
     */
    enum class Type {
        UNKNOWN,
        PDF,
        WORD,
        PPT,
        XLS,
        HWP,
    }
}
