/*
 * Turns the callback-based in-app flow request into a suspend call by handing a
 * CompletableDeferred to the callback and then awaiting it.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.sdk.ik_sdk.listener.AdLoadResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class InAppFlowLambda : suspend (CoroutineScope) -> AdLoadResult {

    override suspend fun invoke(scope: CoroutineScope): AdLoadResult {
        val deferred = CompletableDeferred<AdLoadResult>()
        // The request is started on BannerController's scope, not on the scope passed in.
        BannerController.requestFlow(
            BannerController.scope,
            AdScriptName.Flow.IN_APP,
            PreloadBackupCallback(deferred)
        )
        return deferred.await()
    }
}
