/*
 * Supplies ActivityProvider's context, or the constructor's context when that returns null.
 */
package com.dortalor.sdk.ik_sdk.adloader

import android.content.Context
import com.dortalor.sdk.ik_sdk.startup.ActivityProvider

class ContextProvider(private val context: Context) {
    suspend operator fun invoke(): Context {
        return ActivityProvider.getContext() ?: context
    }
}
