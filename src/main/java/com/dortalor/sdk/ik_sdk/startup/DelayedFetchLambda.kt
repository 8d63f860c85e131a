/*
 * Checks twice whether an excluded activity is visible, calling c0.j with 300 and then 200 when it
 * is, and returns ActivityProvider.fetch()'s result, or null if it throws.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.ralrono.cu.c0

internal class DelayedFetchLambda {
    public final suspend fun invoke(): Any? {
        if ((ExcludedActivityChecker.isExcludedActivityVisible())) {
            c0.j(300L)
        }
        if ((ExcludedActivityChecker.isExcludedActivityVisible())) {
            c0.j(200L)
        }
        return runCatching { ActivityProvider.fetch() }.getOrNull()
    }
}
