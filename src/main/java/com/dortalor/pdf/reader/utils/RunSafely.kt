package com.dortalor.pdf.reader.utils

import timber.log.Timber

/**
 * Runs a screen's UI step, logging a failure instead of crashing (a view or sheet touched after
 * the fragment lost it).
 */
inline fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        Timber.e(e)
    }
}
