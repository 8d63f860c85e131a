/*
 * Starts a Pangle rewarded ad load after a chain of guard checks, each of which reports a failure
 * to the callback and returns early. The load itself runs on the main dispatcher through
 * LoadRewardedAdCoroutine, and PagRewardedLoadCallback receives the result. The loader and the
 * callback share two Ref holders: one for the listener wrapper, which the callback clears after
 * its first result, and one for the built ad. The companion helpers give other classes in this
 * package access to logging, the tag and a reset of the loading flag.
 */
package com.dortalor.sdk.ik_sdk.pangle

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import com.dortalor.sdk.ik_sdk.rewarded.RewardAdBase
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pangle rewarded loader. Extends [RewardAdBase].
 */
internal class PagRewardedLoader : RewardAdBase(AdNetwork.AD_PAG) {

    override suspend fun loadAd(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        adUnitId: String,
        priority: String,
        ikPriority: Int,
        skipCheckExist: Boolean,
        callback: AdLoadListener
    ) {
        logMessage(this, "loadCoreAd pre start")
        val startAt = System.currentTimeMillis()
        // A null unit id becomes an empty string, so it fails the blank check below instead of
        // reaching the SDK.
        val normalizedUnitId = adUnit.adUnitId?.trim() ?: ""
        val adsRank = adUnit.let { (it.adPriority ?: 0) }
        // Load start is tracked before any guard runs, so attempts that fail a check are still
        // recorded.
        AdEventTracker.trackLoadStart(this, startAt, adsRank, normalizedUnitId, adUnitId)

        if (SdkInitializer.getAppContext() == null) {
            val sdkErrorCode = IKSdkErrorCode.CONTEXT_NOT_VALID
            callback.onFailed(tag, IKAdError(sdkErrorCode))
            logMessage(this, "loadCoreAd $sdkErrorCode")
            return
        }

        if (normalizedUnitId.isBlank()) {
            callback.onFailed(tag, IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            logMessage(this, "loadCoreAd unit empty")
            return
        }

        val priority2 = adUnit.let { (it.adPriority ?: 0) }
        val cacheSize = adUnit.let { (it.cacheSize ?: 0) }
        // When isAdReady reports an existing ad for this priority and cache size, the load ends as
        // a READY_CURRENT_AD failure instead of fetching another ad.
        if (isAdReady(priority2, cacheSize, 4)) {
            callback.onFailed(tag, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            logMessage(this, "loadCoreAd an ad ready")
            return
        }

        logMessage(this, "loadCoreAd start")
        val selfRef = kotlin.jvm.internal.Ref.ObjectRef<AdLoadListener2?>()
        selfRef.element = AdLoadListener2(tag, adUnit, callback)
        val adRef = kotlin.jvm.internal.Ref.ObjectRef<IKSdkBaseLoadedAd?>()
        val loadCallback = PagRewardedLoadCallback(this, selfRef, adUnitId, adRef, ikPriority, adUnit, scope)
        val request = PAGRewardedRequest()
        withContext(Dispatchers.Main) {
            LoadRewardedAdCoroutine(this@PagRewardedLoader, startAt, adsRank, normalizedUnitId, adUnitId, request, loadCallback).Run()
        }
        // This runs after the main-thread block returns. If the load result has already arrived,
        // the callback has nulled the Ref, and this call is skipped.
        selfRef.element?.onLoadStarted(this, adUnitId)
    }

    companion object {
        fun resetLoading(owner: PagRewardedLoader) {
            owner.setLoading(false)
        }

        fun logMessage(owner: PagRewardedLoader, message: String) =
            owner.log(message)

        fun getTag(owner: PagRewardedLoader): String = owner.tag
    }
}
