/*
 * Calls c0.j with 1000L and returns once that call returns.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.ralrono.cu.c0

internal suspend fun preloadDelayCoroutine() {
    c0.j(1000L)
}
