/*
 * Loads one backup ad unless the loader already holds one, and reports the result once through a
 * callback held in a shared Ref. exec checks the count on the Default dispatcher. It then either
 * fails at once, or marks the loader busy and starts loadAd with BackupAdLoadCallback. That
 * callback stores the ad, starts a preload and notifies the Ref. Each path clears the Ref after
 * notifying.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.app.callbacks2.AdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class BackupAdLoader(
    private val adLoader: AdLoader<Any>,
    private val scope: CoroutineScope,
    private val placement: String,
    private val adUnit: IKAdUnitDto,
    private val timeout: Int,
    private val backupAdCallRef: Ref.ObjectRef<AdLoadCallback?>
) {
    suspend fun exec() {
        val adType = adLoader.adType()
        // open ads use 4, every other ad type uses 8
        val key = if (adType == "open") 4 else 8
        // A missing cacheSize counts as 0 for the count check.
        val maxCacheSize = adUnit.cacheSize ?:0
        // True means an ad already exists, so no new load starts.
        val existing = withContext(Dispatchers.Default) { AdCountCheck(key, maxCacheSize, adLoader).exec() }
        if (existing) {
            backupAdCallRef.element?.onAdLoadFail(IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            backupAdCallRef.element = null
            adLoader.log("loadBackupAd: exist AD")
        } else {
            // isLoading is set before loadAd. BackupAdLoadCallback resets it on every outcome.
            adLoader.isLoading = true
            adLoader.log("loadBackupAd start")
            adLoader.loadAd(scope, adUnit, placement, null, timeout, false, BackupAdLoadCallback(adLoader,backupAdCallRef,scope))
        }
    }
}


internal class BackupAdLoadCallback(
    private val adLoader: AdLoader<Any>,
    private val backupAdCallRef: Ref.ObjectRef<AdLoadCallback?>,
    private val scope: CoroutineScope,
) : CompletionCallback<Any?> {
    override fun onComplete(result: Result<Any?>) {
        result.fold(onSuccess = { ad ->
            if (ad != null) {
                adLoader.apply {
                    // A throwing setAd is ignored, and the success path still goes on to notify
                    // onAdLoaded.
                    try { setAd(ad) } catch (_: Exception) {}
                    scope.launch {
                        // Refills from the first ad unit in a new coroutine. An empty unit list
                        // makes first() throw, and the catch swallows it. isLoading is cleared
                        // below without waiting for this preload.
                        try { preload(scope,getAdUnits().first()) } catch (_: Exception) {}
                    }
                    isLoading = false
                    log("loadBackupAd: success")
                }
                backupAdCallRef.element?.onAdLoaded()
                backupAdCallRef.element = null
            } else {
                adLoader.apply {
                    isLoading = false
                    log("loadBackupAd error ")
                }
                backupAdCallRef.element?.onAdLoadFail(IKAdError(IKSdkErrorCode.LOAD_ADS_ERROR))
                backupAdCallRef.element = null
            }
        },
            onFailure = { err ->
                adLoader.apply {
                isLoading = false
                log("loadBackupAd error ${(err as? IKAdError)?.getMessage() ?: "be rejected"}")
            }
                backupAdCallRef.element?.onAdLoadFail(IKAdError((err as? IKAdError)?.errorCode ?: IKSdkErrorCode.NOT_FOUND_AD))
                backupAdCallRef.element = null
            })
    }
}
