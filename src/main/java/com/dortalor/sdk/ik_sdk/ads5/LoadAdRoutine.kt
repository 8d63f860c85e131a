/*
 * Loads one label ad for a screen through the loader that matches the adapter's network, then
 * suspends until the load listener resumes the coroutine. The AdMob and Ad Manager loaders are
 * called directly. The Max and Pag loaders may be absent; in that case, and for any unrecognised
 * network, the failure is reported as AD_NETWORK_NULL through the same listener that handles
 * success, so every branch hands control to that listener.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspending routine that triggers a label ad load through the loader of the
 * adapter's network and waits until the load listener resumes the continuation.
 */
internal class LoadAdRoutine(private val screenId: String, private val adapterDto: IKAdapterDto, private val scope: CoroutineScope, private val counter: AtomicInteger) {

    suspend fun invoke() {
        AdRepository.logLoad("loadAdLabel") { "$screenId, process ${adapterDto.adNetwork}" }
        val dto = adapterDto
        val screenIdCapture = screenId
        val counterCapture = counter
        // The suspension ends only when the listener resumes cont or the calling coroutine is
        // cancelled; the value type is inferred as Unit from invoke.
        return suspendCancellableCoroutine { cont ->
            val listener = LabelAdLoadListener(counterCapture, cont, screenIdCapture, dto)
            // adNetwork is matched against each AdNetwork value in turn, so a value equal to none
            // of them falls through to the else branch.
            when (dto.adNetwork) {
                AdNetwork.AD_MOB.value -> AdRepository.adMobLoader.loadAd(scope, dto, listener)
                AdNetwork.AD_MANAGER.value -> AdRepository.adManagerLoader.loadAd(scope, dto, listener)
                AdNetwork.AD_MAX.value -> {
                    val loader = AdRepository.maxLoader
                    if (loader != null) loader.loadAd(scope, dto, listener)
                    else listener.onAdLoadFail(IKAdError(IKSdkErrorCode.AD_NETWORK_NULL))
                }
                AdNetwork.AD_PAG.value -> {
                    val loader = AdRepository.pagLoader
                    if (loader != null) loader.loadAd(scope, dto, listener)
                    else listener.onAdLoadFail(IKAdError(IKSdkErrorCode.AD_NETWORK_NULL))
                }
                else -> listener.onAdLoadFail(IKAdError(IKSdkErrorCode.AD_NETWORK_NULL))
            }
        }
    }
}
