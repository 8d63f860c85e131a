/*
 * Loads the first splash ad by racing a primary request against a mediation path and a backup
 * listener, then reports one outcome to a SplashCompleteListener. The primary call is chosen by
 * the configured ads format, and fallback goes in order: primary, then mediation, then backup,
 * then failure.
 */
package com.dortalor.sdk.ik_sdk.splash

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads5.AdLoadManager
import com.dortalor.sdk.ik_sdk.listener.AdLoadSuccess
import com.dortalor.sdk.ik_sdk.loader.UnifiedExecutor
import com.dortalor.sdk.ik_sdk.repository.SharedAdRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * adType is used as the ad id for the primary load and the mediation load, and preload is passed
 * only to the mediation load.
 */
class SplashAdLoader(
    private val adListener: com.ralrono.pf.g,
    private val preload: Boolean,
    private val adType: String
) {
    suspend fun CoroutineScope.start() {
        AdEventsManager.log("loadSplashScreenAdCore") { TAG_START }
        AdEventsManager.trackEvent("start_load")
        // Several loaders race; the flag makes sure onAdLoaded is reported only once
        val isLoadingCompleted = AtomicBoolean(false)
        val completeListener = SplashCompleteListener(adListener)
        // The default only affects the log text, because the branch below compares the raw config
        // value, so a null format takes the requestSplashAd path.
        val format = AdEventsManager.splashConfig.adsFormat ?: "open"
        AdEventsManager.log("loadSplashScreenAdCore") { buildStartLog(format) }

        // Started before the parallel load, which receives this job, and cancelled if the primary
        // load fails.
        val deferredNonAdx = launch { loadSplashAdInitial() }
        // The backup waits on AdEventsManager events and is awaited only after both the primary
        // and the mediation loads fail.
        val deferredBackup = async { awaitSplashLoad() }
        val resultParallel = async { loadSplashAdAsync(deferredNonAdx, preload, adType) }

        // Suspends until the primary load reports. Any format other than the INTER value uses
        // requestSplashAd, and INTER uses loadSplashAd.
        val addxReady = if (AdEventsManager.splashConfig.adsFormat != IKAdFormat.INTER.value) {
            requestSplashAd(adType)
        } else {
            loadSplashAd(adType)
        }

        if (addxReady) {
            // The primary load won, so the mediation result is no longer needed.
            resultParallel.cancel()
            if (isLoadingCompleted.compareAndSet(false, true)) {
                completeListener.onAdLoaded()
            }
        } else {
            deferredNonAdx.cancel()
            val mediationSuccess = resultParallel.await()
            if (mediationSuccess) {
                if (isLoadingCompleted.compareAndSet(false, true)) {
                    completeListener.onAdLoaded()
                }
            } else {
                // Only an AdLoadSuccess counts, and any other value from the backup listener ends
                // in NO_AD_FROM_SERVER.
                val backupResult = deferredBackup.await()
                if (backupResult is AdLoadSuccess) {
                    if (isLoadingCompleted.compareAndSet(false, true)) {
                        completeListener.onAdLoaded()
                    }
                } else {
                    completeListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
                }
            }
        }
    }

    /**
     * Each helper here turns a callback listener into a suspend call: it creates a
     * CompletableDeferred, hands it to the listener and suspends until the listener completes it,
     * so a listener that never completes keeps the caller suspended.
     */
    companion object {
        /**
         * Returns Any?, which the caller checks against AdLoadSuccess.
         */
        suspend fun awaitSplashLoad(): Any? {
            AdEventsManager.log("loadSplashScreenAdCore") { TAG_BACKUP }
            val completable = CompletableDeferred<Any?>()
            AdEventsManager.addListener(AdEventsManager.splashConfig, BackupLoadListener(completable))
            return completable.await()
        }

        /**
         * Its Boolean is whatever the AdRequest2 listener completes with once UnifiedExecutor
         * finishes the load.
         */
        suspend fun registerSplashAd(adId: String): Boolean {
            AdEventsManager.log("loadSplashScreenAdCore") { TAG_INTER }
            val completable = CompletableDeferred<Boolean>()
            val listener = AdRequest2(completable)
            UnifiedExecutor.loadAd(adId, listener)
            return completable.await()
        }

        suspend fun requestSplashAd(adId: String): Boolean {
            AdEventsManager.log("loadSplashScreenAdCore") { TAG_NATIVE_FULL }
            val completable = CompletableDeferred<Boolean>()
            SharedAdRepository.loadAd(adId, OpenLoadListener(completable))
            return completable.await()
        }

        suspend fun loadSplashAd(adUnitId: String): Boolean {
            AdEventsManager.log("loadSplashScreenAdCore") { TAG_OPEN }
            val completable = CompletableDeferred<Boolean>()
            AdLoadManager.loadAd(adUnitId, ShapeAppearanceBuilder(completable))
            return completable.await()
        }

        private const val TAG_START = "start"
        /**
         * For example, this gives "start load first ads type=open" when no format is configured.
         */
        fun buildStartLog(format: String) = "${TAG_START} load first ads type=${format}"

        private const val TAG_BACKUP = "loadBackup"
        private const val TAG_INTER = "loadInter"
        private const val TAG_NATIVE_FULL = "loadNativeFull"
        private const val TAG_OPEN = "loadOpen"
    }
}
