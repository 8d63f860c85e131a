/*
 * Emits null into a FlowMapCollector of optional bitmaps.
 */
package com.dortalor.global.data.repository

import android.graphics.Bitmap
import com.dortalor.pdf.reader.action.FlowMapCollector

internal suspend fun FlowMapCollector<Bitmap?>.emitNull() {
    return emit(null)
}
