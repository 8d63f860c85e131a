package com.dortalor.sdk.ik_sdk.ads3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dortalor.android.sdk.activity.IKInterAdH5Activity
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * Swaps the countdown text for the image once the timeout elapses, then clears the activity's
 * keepOpenOnBack flag.
 */
class ShowImageAfterDelay(
    private val timeoutRef: Ref.LongRef,
    private val activity: IKInterAdH5Activity,
    private val textView: TextView?,
    private val imageView: ImageView?
) {
    suspend fun execute() {
        // Wait for timeout using delay
        delay(timeoutRef.element)
        
        // Update UI: hide text, show image
        try {
            textView?.visibility = View.GONE
            imageView?.visibility = View.VISIBLE
        } catch (t: Throwable) {
            // Failures while switching visibility are ignored
        }
        
        // Runs even when the visibility switch throws, but is skipped if the coroutine is
        // cancelled during the delay.
        activity.keepOpenOnBack = false
    }
}
