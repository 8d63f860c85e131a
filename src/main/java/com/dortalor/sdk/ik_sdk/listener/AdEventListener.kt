package com.dortalor.sdk.ik_sdk.listener

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Display events of one loaded ad, each with the name of the network that serves it.
 */
interface AdEventListener {
    fun onAdShowed(adNetwork: String)
    fun onAdClicked(adNetwork: String)
    fun onAdImpression(adNetwork: String)
    fun onAdDismissed(adNetwork: String)
    fun onAdShowFail(adNetwork: String, error: IKAdError)
    fun onAdRewarded(adNetwork: String)
}
