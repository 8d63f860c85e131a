/*
 * Turns each pre-draw pass of this layout's view tree into a Unit emission, adding the listener
 * when collection starts and removing it when collection ends.
 */
package com.dortalor.global.ui.internal

import androidx.constraintlayout.widget.ConstraintLayout
import android.view.ViewTreeObserver
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun ConstraintLayout.onPreDrawFlow(): Flow<Unit> = callbackFlow {
    // Emits on every pre-draw pass and lets the pass go on.
    val globalLayoutListener = ViewTreeObserver.OnPreDrawListener { trySend(Unit); true }
    viewTreeObserver.addOnPreDrawListener(globalLayoutListener)
    // Suspends until the collector cancels; without this the callbackFlow would finish at once and
    // the listener would stay attached.
    awaitClose { viewTreeObserver.removeOnPreDrawListener(globalLayoutListener) }
}
