package com.dortalor.sdk.ik_sdk.listener

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Result of loading an ad unit of one network, named by [adNetwork].
 */
interface AdLoadListener {
    fun onAdLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd)
    fun onAdLoadFail(adNetwork: String, error: IKAdError)
}
