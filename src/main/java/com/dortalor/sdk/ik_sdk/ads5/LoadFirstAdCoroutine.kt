/*
 * Loads the first ad for one adapter config and suspends the caller until a FirstAdLoadListener,
 * which holds the continuation and the shared loaded and pending counters, is called back. The
 * adapter's network string selects a loader held in AdRepository; the AdMob and Ad Manager loaders
 * are used directly, while the MAX and PAG loaders may be null. A null loader or an unrecognized
 * network is reported as an AD_NETWORK_NULL load failure on that same listener.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class LoadFirstAdCoroutine(
    private val dto: IKAdapterDto,
    private val scope: CoroutineScope,
    private val loadedCount: AtomicInteger,
    private val pendingCount: AtomicInteger
) {
    suspend operator fun invoke() {
        AdRepository.logLoad("loadFirstAds") { loadFirstAdLog(dto) }
        val network = dto.adNetwork
        // If the surrounding job is cancelled while waiting, this call throws
        // CancellationException instead of waiting for the listener.
        suspendCancellableCoroutine { continuation ->
            val listener = FirstAdLoadListener(loadedCount, continuation, dto, pendingCount)
            when (network) {
                AdNetwork.AD_MOB.value -> AdRepository.admobLoader.value.loadFirstAd(scope, dto, listener)
                AdNetwork.AD_MANAGER.value -> AdRepository.adManagerLoader.value.loadFirstAd(scope, dto, listener)
                AdNetwork.AD_MAX.value -> AdRepository.maxLoader.value?.loadFirstAd(scope, dto, listener)
                    ?: listener.onAdLoadFail(IKAdError(IKSdkErrorCode.AD_NETWORK_NULL))
                AdNetwork.AD_PAG.value -> AdRepository.pagLoader.value?.loadFirstAd(scope, dto, listener)
                    ?: listener.onAdLoadFail(IKAdError(IKSdkErrorCode.AD_NETWORK_NULL))
                else -> listener.onAdLoadFail(IKAdError(IKSdkErrorCode.AD_NETWORK_NULL))
            }
        }
    }

    companion object {
        fun loadFirstAdLog(dto: IKAdapterDto): String = "loadFirstAdInner process ${dto.adNetwork}"
    }
}
