package com.dortalor.sdk.ik_sdk.listener

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Events of a widget ad (banner, native) the SDK loads and shows in a view, each with the script
 * name and the network that served it.
 */
interface AdEventListener4 {
    fun onAdReady(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String)
    fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String)
    fun onAdError(error: IKAdError, scriptName: String, adNetworkName: String)
    fun onAdClick(scriptName: String, adNetworkName: String)
    fun onAdImpression(scriptName: String, adNetworkName: String)
}
