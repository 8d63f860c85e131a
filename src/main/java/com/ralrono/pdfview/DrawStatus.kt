package com.ralrono.pdfview

/**
 * What a drawing surface can do next, sent to its DocumentObserver after each change.
 */
data class DrawStatus(val isCanUndo: Boolean, val isCanRedo: Boolean)
