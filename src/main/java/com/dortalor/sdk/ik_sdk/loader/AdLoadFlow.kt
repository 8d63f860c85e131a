/*
 * Loads ads for one screen. It fails with NO_SCREEN_ID_AD when the repository has no adapters for
 * screenId. Otherwise it starts mediation init as an async job in launchScope and loads the
 * adapters, in parallel or one after another. A successful load reports loaded at once. A failed
 * load waits on the init result, and reports NO_AD_FROM_SERVER only when both fail.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.app.callbacks2.AdLoadCallback
import com.dortalor.sdk.ik_sdk.listener.AdLoadSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class AdLoadFlow(
    private val repository: AdRepository,
    private val screenId: String,
    private val listener: AdLoadCallback,
    private val scope: CoroutineScope
) {
    companion object {
        private fun noScreenIdMessage(): String = "fail NO_SCREEN_ID_AD 2"
        private fun initMediationMessage(): String = "initMediation"
    }

    suspend fun run(launchScope: CoroutineScope) {
        val adapters = repository.getScreenAdapters(screenId)
        // A null list and an empty list both count as no adapters.
        if (adapters.isNullOrEmpty()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            repository.log("loadAd") { noScreenIdMessage() }
            return
        }
        repository.log("loadAd") { initMediationMessage() }
        // Mediation init runs alongside the load; its result is the fallback when the load fails
        val initJob = launchScope.async { repository.initMediation(scope) }
        // Any other loadMode, or a null baseDto, takes the sequential branch.
        val loadResult = if (repository.baseDto?.loadMode == "para") {
            // A missing maxQueue passes 0 as the queue size.
            val queueSize = repository.baseDto?.maxQueue ?: 0
            repository.loadParallel(scope, queueSize, adapters)
        } else {
            repository.loadSequential(scope, adapters)
        }
        // On success initJob is not awaited, so it keeps running as a child of launchScope.
        if (loadResult is AdLoadSuccess) {
            listener.onAdLoaded()
        } else {
            val initResult = initJob.await()
            if (initResult is AdLoadSuccess) {
                listener.onAdLoaded()
            } else {
                listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
            }
        }
    }
}
