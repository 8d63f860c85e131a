/*
 * Runs the given non-suspending block directly in the caller's coroutine.
 */
package com.dortalor.sdk.ik_sdk.billing

internal suspend fun runSuspendBlock(block: () -> Unit) {
    block.invoke()
}
