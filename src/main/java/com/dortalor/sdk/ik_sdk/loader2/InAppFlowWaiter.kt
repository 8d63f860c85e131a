package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.AdScriptName
import kotlinx.coroutines.CompletableDeferred

/**
 * Runs the in-app ad flow through [AdUnitFetcher] and suspends until
 * [PreloadBackupCallback] completes the result.
 */
internal suspend fun inAppFlowWaiter(): Any? {
    // Bridges the asynchronous AdUnitFetcher callback with a coroutine-friendly completion.
    val fetchResult = CompletableDeferred<Any?>()
    AdUnitFetcher.fetchAds(AdUnitFetcher.scope, AdScriptName.Flow.IN_APP, PreloadBackupCallback(fetchResult))
    // Returns only after PreloadBackupCallback completes fetchResult. If the callback never
    // completes it, this suspends forever.
    return fetchResult.await()
}
