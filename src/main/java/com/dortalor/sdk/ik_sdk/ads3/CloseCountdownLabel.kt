package com.dortalor.sdk.ik_sdk.ads3

import android.widget.TextView
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * Waits for the close timeout, then shows the close label on the text view
 * and resets the activity's keepOpenOnBack flag.
 */
class CloseCountdownLabel(
    private val timeoutRef: Ref.LongRef,
    private val labelView: TextView?,
    private val activity: IkmInterAdActivity
) {
    /**
     * Suspends for the value timeoutRef holds when the delay starts. If the coroutine is cancelled
     * during the delay, the label is never set and keepOpenOnBack stays unchanged.
     */
    suspend fun execute() {
        // Wait for timeout using delay
        delay(timeoutRef.element)
        // Update UI
        labelView?.text = " (X) "
        
        // Reset the activity's keepOpenOnBack flag
        activity.keepOpenOnBack = false
    }
}
