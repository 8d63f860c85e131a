package com.dortalor.sdk.ik_sdk.splash

import android.app.Activity
import android.content.Context
import com.app.ads2.AdLogger
import com.app.callbacks2.AdLoadCallback
import com.app.callbacks2.AdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads5.AdLoadManager
import com.dortalor.sdk.ik_sdk.db.AdConfigService
import com.dortalor.sdk.ik_sdk.loader.AdRepository
import com.dortalor.sdk.ik_sdk.startup.ActivityProvider
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * The splash (first) ad: [loadAd] loads it while the splash screen starts, [showAd] shows it there. The
 * SDK's first-ad config names its format (app open, or interstitial), whether it is off, its
 * backup format and how long the show waits for the load. Without that config there is nothing
 * to load, and the show fails at once so the splash goes on.
 */
object SplashAd {

    private const val TAG = "IKSplashAd"
    private const val FORMAT_OPEN = "open"
    private const val DEFAULT_TIMEOUT_MS = 8000L

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The load of each placement: null once its ad is ready, else why not. */
    private val loads = HashMap<String, Deferred<IKAdError?>>()

    /** The app-open ads loaded, by placement. */
    private val openAds = HashMap<String, AppOpenAd>()

    /**
     * Loads the splash ad of [placement]; with [enableBackfill], the config's backup format is
     * tried when the first one does not fill. [listener] is told whether an ad is ready.
     */
    @JvmStatic
    fun loadAd(activity: Activity?, placement: String, listener: AdLoadCallback?, enableBackfill: Boolean) {
        activity?.let { ActivityProvider.updateCurrent(it) }
        val context: Context = activity ?: ActivityProvider.appContext ?: return loadAfterConsent(placement, enableBackfill, listener)
        // Consent is checked (and asked where required) before the load; the load goes ahead either way.
        scope.launch { ConsentCheckFlow(context, placement, enableBackfill, listener, activity, activity)(this) }
    }

    /** Loads the splash ad of [placement] after the consent check; [listener] is told whether an ad is ready. */
    internal fun loadAfterConsent(placement: String, enableBackfill: Boolean, listener: AdLoadCallback?) {
        val load = startLoad(placement, enableBackfill)
        scope.launch {
            val error = load.await()
            if (error == null) listener?.onAdLoaded() else listener?.onAdLoadFail(error)
        }
    }

    /**
     * Shows the splash ad of [placement] over [activity], waiting for its load up to
     * [timeoutMillis] (0: the config's time-out); [listener] gets the show's events, or why no
     * ad showed.
     */
    @JvmStatic
    fun showAd(activity: Activity?, placement: String, timeoutMillis: Long, listener: AdShowCallback?) {
        scope.launch {
            val error = show(activity, placement, timeoutMillis, listener)
            if (error != null) {
                AnalyticsTracker.track(
                    IKAdFormat.OPEN.value, "show_failed", placement,
                    "error_code" to error.code.toString(), "message" to error.message
                )
                Logger.logDebug(TAG) { "placement=$placement show fail: ${error.message}" }
                listener?.onAdsShowFail(error)
            }
        }
    }

    /** Shows the ad; the error when none showed, else null (the listener then gets the events). */
    private suspend fun show(activity: Activity?, placement: String, timeoutMillis: Long, listener: AdShowCallback?): IKAdError? {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID)
        if (!PremiumChecker.canShowAds()) return IKAdError(IKSdkErrorCode.USER_PREMIUM)
        if (AdLogger.disableFirstAd) return IKAdError(IKSdkErrorCode.DISABLE_SHOW)
        val config = AdConfigService.getFirstAdConfig() ?: return IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
        if (config.disableAd == true) return IKAdError(IKSdkErrorCode.DISABLE_SHOW)
        AnalyticsTracker.track(IKAdFormat.OPEN.value, "pre_show", placement)

        val load = startLoad(placement, false)
        val timeout = if (timeoutMillis != 0L) timeoutMillis else config.timeOut ?: DEFAULT_TIMEOUT_MS
        val loadError = withTimeoutOrNull(timeout) { load.await() }
            ?: if (load.isCompleted) null else IKAdError(IKSdkErrorCode.LOADING_AD_TIMEOUT)
        if (loadError != null) return loadError

        val openAd = openAds.remove(placement)
        if (openAd != null) {
            showOpenAd(openAd, activity, placement, listener)
            return null
        }
        if (AdLoadManager.instance.hasAd(placement)) {
            AdLoadManager.instance.showAd(activity, placement, listener, null)
            return null
        }
        return IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
    }

    private fun showOpenAd(ad: AppOpenAd, activity: Activity, placement: String, listener: AdShowCallback?) {
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                AdRepository.isShowing = true
                AnalyticsTracker.track(IKAdFormat.OPEN.value, "showed", placement)
                listener?.onAdsShowed()
            }

            override fun onAdDismissedFullScreenContent() {
                AdRepository.isShowing = false
                AdRepository.lastShowTime = System.currentTimeMillis()
                listener?.onAdsDismiss()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                AdRepository.isShowing = false
                listener?.onAdsShowFail(IKAdError(adError))
            }
        }
        ad.show(activity)
    }

    /** The load of [placement], started now unless one is running or has an ad ready. */
    private fun startLoad(placement: String, enableBackfill: Boolean): Deferred<IKAdError?> {
        loads[placement]?.let { running ->
            if (running.isActive || (running.isCompleted && hasAd(placement))) return running
        }
        return scope.async { load(placement, enableBackfill) }.also { loads[placement] = it }
    }

    private fun hasAd(placement: String): Boolean =
        openAds.containsKey(placement) || AdLoadManager.instance.hasAd(placement)

    private suspend fun load(placement: String, enableBackfill: Boolean): IKAdError? {
        if (!PremiumChecker.canLoadAds()) return IKAdError(IKSdkErrorCode.USER_PREMIUM)
        if (AdLogger.disableFirstAd) return IKAdError(IKSdkErrorCode.DISABLE_PRELOAD)
        val config = AdConfigService.getFirstAdConfig() ?: return IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
        if (config.disableAd == true) return IKAdError(IKSdkErrorCode.DISABLE_PRELOAD)
        val format = config.adsFormat ?: FORMAT_OPEN
        AnalyticsTracker.track(format, "start_load", placement)
        val error = loadFormat(format, placement) ?: return null
        if (!enableBackfill || config.backupAdEnable == false) return error
        val backup = config.backupAdFormat ?: if (format == FORMAT_OPEN) IKAdFormat.INTER.value else FORMAT_OPEN
        if (backup == format) return error
        Logger.logDebug(TAG) { "placement=$placement $format failed, backfill with $backup" }
        return loadFormat(backup, placement)
    }

    private suspend fun loadFormat(format: String, placement: String): IKAdError? =
        if (format == FORMAT_OPEN) loadOpenAd(placement) else AdLoadManager.instance.load(placement)

    /** Loads the app-open ad of [placement] from the units of the SDK's app-open config. */
    private suspend fun loadOpenAd(placement: String): IKAdError? {
        val context = ActivityProvider.appContext ?: return IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID)
        val detail = AdConfigService.getOpenDetail(placement) ?: return IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD)
        if (detail.enable != true) return IKAdError(IKSdkErrorCode.DISABLE_SHOW)
        val units = AdRepository.unitsOf(detail.adapters)
        if (units.isEmpty()) return IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
        for ((_, unitId) in units) {
            val ad = loadOpenUnit(context, unitId)
            if (ad != null) {
                openAds[placement] = ad
                return null
            }
        }
        return IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
    }

    private suspend fun loadOpenUnit(context: Context, unitId: String): AppOpenAd? =
        suspendCancellableCoroutine { cont ->
            AppOpenAd.load(context, unitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    if (cont.isActive) cont.resume(ad)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    if (cont.isActive) cont.resume(null)
                }
            })
        }
}
