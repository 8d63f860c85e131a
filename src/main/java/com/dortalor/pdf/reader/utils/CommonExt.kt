/*
 * Holds small helpers: a non-empty password check, a suspending retry loop, and a guard that runs
 * code only while a fragment is active.
 */
package com.dortalor.pdf.reader.utils

import androidx.fragment.app.Fragment
import com.app.logging.LoggerHolder
import kotlinx.coroutines.delay

fun isPasswordNotEmpty(password: String): Boolean {
    return password.length > 0
}

suspend fun retry(
    count: Int,
    delay: Long,
    block: suspend () -> Boolean,
    fallback: suspend () -> Boolean,
): Boolean {
    // On the first attempt that returns true, fallback runs and the loop returns true. A false or
    // throwing attempt waits delay ms, even after the last try. A count of 0 returns false at
    // once.
    repeat(count) {
        try {
            if (block()) {
                fallback()
                return true
            }
        } catch (e: Exception) {
            LoggerHolder.instance.error(e)
        }
        delay(delay)
    }
    return false
}

fun Fragment.runIfFragmentActive(function: () -> Unit) {
    if (isAdded && !isDetached && !parentFragmentManager.isDestroyed && activity != null) {
        function()
    }
}
