/*
 * Loads every enabled adapter configured for one ad label and reports a single loaded or failed
 * result to an AdLoadLogListener. It stops early with USER_PREMIUM when ads are not allowed, and
 * with NO_DATA_TO_LOAD_AD when there is no config or no matching adapter. Otherwise it starts one
 * LoadAdRoutine per adapter in parallel, waits for all of them, and judges the outcome from their
 * shared counter.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.concurrent.atomic.AtomicInteger

class AdLoadJob(private val listener: AdLoadLogListener, private val adLabel: String) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        if (!PremiumChecker.isAdAllowed()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return
        }
        AdLoadManager.instance.loadConfig()
        // A missing config ends the job with a NO_DATA_TO_LOAD_AD failure.
        val config = AdLoadManager.instance.config ?: run {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }
        val adapters = config.adapters
            ?.filter { it.enable && it.label == adLabel }
            ?.sortedWith(PriorityComparator())
        if (adapters == null || adapters.isEmpty()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }
        // Load all enabled adapters of this label in parallel; each routine counts its successes
        val loadedCount = AtomicInteger(0)
        adapters.map { adapter ->
            coroutineScope.async { LoadAdRoutine(adLabel, adapter, coroutineScope, loadedCount).invoke() }
        }.awaitAll()
        // One successful routine is enough. For example, with three adapters where only one loads,
        // the count is 1 and onAdLoaded fires. With none loaded, the result is NO_AD_FROM_SERVER.
        if (loadedCount.get() > 0) {
            listener.onAdLoaded()
            AdLoadManager.instance.log("loadAdLabel") { loadedMessage(adLabel) }
        } else {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
            AdLoadManager.instance.log("loadAdLabel") { failedMessage(adLabel) }
        }
    }

    companion object {
        /**
         * Builds the log text for both outcomes, e.g. label "inter_a" gives "inter_a, loaded" or
         * "inter_a, load fail".
         */
        fun loadedMessage(str: String): String {
            return "$str, loaded"
        }

        fun failedMessage(str: String): String {
            return "$str, load fail"
        }
    }
}
