package com.dortalor.global.ui.internal

import androidx.constraintlayout.widget.ConstraintLayout
import com.lib.view.ScopePreDrawListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Each collector registers its own pre-draw listener.
 */
internal fun onPreDrawFlow(layout: ConstraintLayout): Flow<Unit> = callbackFlow {
    val globalLayoutListener = ScopePreDrawListener(this, 1)
    layout.viewTreeObserver.addOnPreDrawListener(globalLayoutListener)
    // Removing on close keeps the listener from staying attached after collection stops.
    awaitClose { layout.viewTreeObserver.removeOnPreDrawListener(globalLayoutListener) }
}
