/*
 * Reports NOT_VALID_ADS_TO_SHOW to the listener when present, then clears the owner's adView even
 * when the listener is null.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.app.callbacks2.AdShowCallback
import com.ralrono.screenad.ScreenAdManager
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal suspend fun FailShowAdCoroutine(listener: AdShowCallback?, owner: ScreenAdManager) {
    listener?.onAdsShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
    owner.adView = null
}
