/*
 * Checks a screen's reward configuration and, if it exists and is enabled, registers the screen
 * with AdsManager for loading. The config lookup runs on the IO dispatcher. A missing or disabled
 * config is logged and reported to the listener as a load failure, and the method returns without
 * registering.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import com.app.callbacks2.AdLoadCallback
import com.dortalor.ads.reward.RewardAdManager
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class ScreenAdLoader(
    private val owner: RewardAdManager,
    private val listener: AdLoadCallback?,
    private val screenId: String,
    private val source: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets an instance be passed wherever a suspend (CoroutineScope) -> Unit block is expected;
     * the scope itself is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val dto = withContext(Dispatchers.IO) { FetchRewardDetail(owner, screenId).fetch() }
        if (dto == null) {
            RewardAdManager.logAndInvoke(owner, "loadAd") { buildNoScreenIdMessage(screenId) }
            // With a null listener the failure is only logged.
            listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            return
        }
        // enable is nullable, so a null flag counts as disabled just like false.
        if (dto.enable != true) {
            RewardAdManager.logAndInvoke(owner, "loadAd") { buildDisableShowMessage(screenId) }
            listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
            return
        }
        RewardAdManager.logAndInvoke(owner, "loadAd") { buildStartShowMessage(screenId, dto) }
        // AdsManager loads the screen's ad in the rewarded format its config names (rewarded or
        // rewarded interstitial).
        AdsManager.register(
            screenId,
            AdLoadForwarder(AdLoadDispatcher(owner, source)),
        )
    }

    companion object {
        /**
         * These builders are passed to logAndInvoke as lambdas, so each string is built inside
         * that call rather than here.
         */
        private fun buildNoScreenIdMessage(screenId: String) =
            "screen = $screenId, show fail: ${IKSdkErrorCode.NO_SCREEN_ID_AD}"

        private fun buildStartShowMessage(screenId: String, dto: IKSdkProdRewardDetailDto) =
            "screen = $screenId, start show adFormat: ${dto.adFormat}"

        private fun buildDisableShowMessage(screenId: String) =
            "screen = $screenId, show fail: ${IKSdkErrorCode.DISABLE_SHOW}"
    }
}
