package com.dortalor.sdk.ik_sdk.ads3

import com.dortalor.sdk.ik_sdk.ads5.AdLoadManager
import kotlinx.coroutines.CompletableDeferred

// Starts the load with a callback that completes this deferred, then waits for its result.
internal suspend fun CompletableDeferred<Boolean>.awaitInterAd(): Boolean {
    AdLoadManager.loadAd("inter_custom", AdLoadCallbackAdapter(this))
    // This has no timeout of its own and waits until the adapter completes the deferred.
    return await()
}
