/*
 * Mirrors DelegatingRewardedListener for a RewardAdCallback delegate. Reward, dismiss and showed
 * events go straight to the delegate. A show failure is wrapped in NotifyShowFailActionB, passed
 * to c0.t with the AdsManager.InterstitialState scope, and then logged through AdsManager.log.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import com.app.callbacks2.RewardedAdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoader2
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda
import com.ralrono.cu.c0

internal class DelegatingRewardedListenerB(
    private val delegate: RewardAdCallback,
    private val listener: RewardedAdShowCallback?,
    private val screen: String
) : AdLoader2 {
    override suspend fun awaitDelay() {
    }

    override fun onAdsRewarded() {
        delegate.onAdsRewarded()
    }

    override fun onAdsDismiss() {
        delegate.onAdsDismiss()
    }

    override fun onAdsShowed() {
        delegate.onAdsShowed()
    }

    /**
     * The failure is not forwarded to the delegate; only the optional listener receives it,
     * through the wrapped action.
     */
    override fun onAdsShowFail(error: IKAdError) {
        c0.t(
            AdsManager.InterstitialState.scope,
            c0.d(),
            null,
            DelegatingSuspendLambda(
                NotifyShowFailActionB(
                    listener,
                    error
                ),
                null
            ),
            2
        )
        AdsManager.log("showRewardedAd") { failMessage(screen, error) }
    }

    companion object {
        /**
         * For screen "home" this gives "screen=home onAdsShowFail " followed by the error's string
         * form, the same text as errorMessage in DelegatingRewardedListener.
         */
        fun failMessage(screen: String, error: IKAdError): String {
            return "screen=$screen onAdsShowFail $error"
        }
    }
}
