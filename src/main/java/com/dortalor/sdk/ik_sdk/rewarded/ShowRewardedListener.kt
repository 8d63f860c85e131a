/*
 * Bridges AdLoader2 show events to a RewardAdCallback and an AdActionHandler. Work for the
 * controller is wrapped in DelegatingSuspendLambda actions and handed to c0.t with the
 * AdsManager.InterstitialState scope. Reward, dismiss and showed events also reach the delegate
 * directly.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import com.app.callbacks2.AdActionHandler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoader2
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda
import com.ralrono.cu.c0

internal class ShowRewardedListener(
    private val delegate: RewardAdCallback,
    private val controller: AdActionHandler,
    private val screen: String
) : AdLoader2 {
    /**
     * Runs three steps in order: it hands ShowLoadingAction to c0.t, logs the screen, and then
     * calls c0.j with 500L before returning.
     */
    override suspend fun awaitDelay() {
        c0.t(
            AdsManager.InterstitialState.scope,
            c0.d(),
            null,
            DelegatingSuspendLambda(ShowLoadingAction(controller), null),
            2
        )
        AdsManager.log("showRewardedAd") { displayingMessage(screen) }
        c0.j(500L)
    }

    override fun onAdsRewarded() {
        delegate.onAdsRewarded()
    }

    /**
     * The DismissAction for the controller is handed to c0.t first; only then is the delegate told
     * of the dismissal.
     */
    override fun onAdsDismiss() {
        c0.t(
            AdsManager.InterstitialState.scope,
            c0.d(),
            null,
            DelegatingSuspendLambda(DismissAction(controller), null),
            2
        )
        delegate.onAdsDismiss()
    }

    /**
     * The controller's handle() call is wrapped in an inline lambda rather than a named action
     * class.
     */
    override fun onAdsShowed() {
        c0.t(
            AdsManager.InterstitialState.scope,
            c0.d(),
            null,
            DelegatingSuspendLambda({
                controller.handle()
            }, null),
            2
        )
        delegate.onAdsShowed()
    }

    /**
     * Nothing is logged or forwarded directly here; the controller, the delegate and the error all
     * go into ShowFailAction.
     */
    override fun onAdsShowFail(error: IKAdError) {
        c0.t(
            AdsManager.InterstitialState.scope,
            c0.d(),
            null,
            DelegatingSuspendLambda(ShowFailAction(controller, delegate, error), null),
            2
        )
    }

    companion object {
        fun displayingMessage(screen: String): String {
            return "screen=$screen showLoading call show"
        }
    }
}
