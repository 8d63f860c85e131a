/*
 * Returns the context that ActivityProvider reports as current, or the context given at
 * construction when that is null.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import com.dortalor.sdk.ik_sdk.startup.ActivityProvider

class ResolveContextLambda(
    private val context: Context
) {
    fun resolve(): Context {
        return ActivityProvider.currentContext() ?: context
    }
}
