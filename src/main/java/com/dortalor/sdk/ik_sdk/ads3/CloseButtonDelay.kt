/*
 * Waits four seconds, then shows "(X)" in the optional text view and lets the activity accept back
 * presses again.
 */
package com.dortalor.sdk.ik_sdk.ads3

import android.widget.TextView
import com.dortalor.android.sdk.activity.IkmInterSplashAdActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CloseButtonDelay(
    private val textView: TextView?,
    private val activity: IkmInterSplashAdActivity,
) {
    suspend fun run(scope: CoroutineScope) {
        delay(4000L)

        textView?.text = "(X)"
        activity.backBlocked = false
    }
}
