/*
 * Adapts AdLoader2 show events for a rewarded ad. Reward, dismiss and showed events pass straight
 * to the RewardedInterAdCallback forwarder. A show failure instead goes to the optional listener:
 * it is wrapped in a DeliverShowFailAction, handed to c0.t with RewardedInterController's scope,
 * and then logged against the screen.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import com.app.callbacks2.RewardedAdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoader2
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda
import com.ralrono.cu.c0

internal class DelegatingRewardedListener(
    private val forwarder: RewardedInterAdCallback,
    private val listener: RewardedAdShowCallback?,
    private val screen: String
) : AdLoader2 {
    /**
     * Empty body, so this adapter adds no step before the show.
     */
    override suspend fun awaitDelay() {
    }

    override fun onAdsRewarded() {
        forwarder.onAdsRewarded()
    }

    override fun onAdsDismiss() {
        forwarder.onAdsDismiss()
    }

    override fun onAdsShowed() {
        forwarder.onAdsShowed()
    }

    /**
     * The listener is not called directly here; its call is packed into an action, and a null
     * listener makes that action a no-op.
     */
    override fun onAdsShowFail(error: IKAdError) {
        c0.t(
            RewardedInterController.instance.scope,
            c0.d(),
            null,
            DelegatingSuspendLambda(
                DeliverShowFailAction(
                    listener,
                    error
                ),
                null
            ),
            2
        )
        RewardedInterController.logNamedTask("showRewardedAd") { errorMessage(screen, error) }
    }

    companion object {
        fun errorMessage(screen: String, error: IKAdError): String {
            return "screen=$screen onAdsShowFail $error"
        }
    }
}
