/*
 * Asks the stored Ad Manager app-open ad whether it is ready, passing showInterstitial and 4.
 */
package com.dortalor.sdk.ik_sdk.ads6

class InterstitialReadyCheck(
    private val showInterstitial: Boolean,
) {
    suspend operator fun invoke(): Boolean {
        return AdLoadManager.adManagerAppOpenAd.value.isAdReady(showInterstitial, 4)
    }
}
