/*
 * Reports a shown ad to the optional wrapper with its index and the fixed type "inter".
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.sdk.ik_sdk.splash.ShowCallbackWrapper

class InterstitialLoadedJob(private val listener: ShowCallbackWrapper?, private val adIndex: Int) {
    fun invoke() {
        listener?.onAdsShowed(adIndex, "inter")
    }
}
