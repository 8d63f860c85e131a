package com.dortalor.android.control

/**
 * What a tap on a page met. The order is fixed: HitSwitchMap in com.ralrono.pdfview maps these
 * ordinals to HitReaderView's callbacks.
 */
enum class Hit {
    Nothing,
    Widget,
    Annotation,
    EditText,
    ChangeAnnotationColor,
    ChangeAnnotationSize,
    Delete,
    ImageFlipRightMode,
    ImageFlipLeftMode
}
