package com.dortalor.sdk.ik_sdk.loader

import android.content.Context
import com.app.callbacks2.AdLoadCallback
import com.app.callbacks2.AdLoadingCallback
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.startup.ActivityProvider
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The ads of one full-screen format (interstitial, rewarded, app open): the ad of a screen is
 * loaded from the networks the SDK's config lists for that screen, kept until it is shown, and
 * taken by the show. A screen with no config fails with NO_SCREEN_ID_AD, a disabled one with
 * DISABLE_SHOW, one with no usable unit with NO_DATA_TO_LOAD_AD, and one whose units all fail
 * to fill with NO_AD_FROM_SERVER.
 */
abstract class AdRepository(@JvmField val format: IKAdFormat) {

    /** The enable flag, ad format and networks of one screen's config. */
    class ScreenConfig(val enable: Boolean?, val adFormat: String?, val adapters: List<IKAdapterDto>?)

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val loadedAds = HashMap<String, Any>()
    private val pendingLoads = HashMap<String, Deferred<IKAdError?>>()

    /** The config of [screen] for this format, or null when the SDK has none. */
    protected abstract suspend fun screenConfig(screen: String): ScreenConfig?

    /** Loads one unit of [network] for a screen of [config]; null when it does not fill. */
    protected abstract suspend fun loadUnit(context: Context, config: ScreenConfig, network: String, unitId: String): Any?

    /** Loads the ad of [screen] and tells [listener] whether it is ready. */
    fun loadAd(screen: String, listener: AdLoadCallback?) {
        scope.launch {
            val error = load(screen)
            if (error == null) listener?.onAdLoaded() else listener?.onAdLoadFail(error)
        }
    }

    /**
     * Loads the ad of [screen] unless one is kept or already loading; null once an ad is ready,
     * else why not. Runs on the main thread.
     */
    suspend fun load(screen: String): IKAdError? {
        if (!PremiumChecker.canLoadAds()) return IKAdError(IKSdkErrorCode.USER_PREMIUM)
        if (hasAd(screen)) return null
        val pending = pendingLoads[screen]?.takeIf { it.isActive }
            ?: scope.async { loadCore(screen) }.also { pendingLoads[screen] = it }
        return try {
            pending.await()
        } finally {
            if (pendingLoads[screen] === pending && pending.isCompleted) pendingLoads.remove(screen)
        }
    }

    private suspend fun loadCore(screen: String): IKAdError? {
        val context = ActivityProvider.appContext ?: return IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID)
        val config = screenConfig(screen)
        val error = when {
            config == null -> IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD)
            config.enable != true -> IKAdError(IKSdkErrorCode.DISABLE_SHOW)
            else -> {
                val units = unitsOf(config.adapters)
                if (units.isEmpty()) {
                    IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
                } else {
                    AnalyticsTracker.track(format.value, "start_load", screen)
                    var ad: Any? = null
                    for ((network, unitId) in units) {
                        ad = loadUnit(context, config, network, unitId)
                        if (ad != null) break
                    }
                    if (ad == null) {
                        IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
                    } else {
                        loadedAds[screen] = ad
                        AnalyticsTracker.track(format.value, "loaded", screen)
                        null
                    }
                }
            }
        }
        if (error != null) {
            AnalyticsTracker.track(
                format.value, "load_failed", screen,
                "error_code" to error.code.toString(), "message" to error.message
            )
        }
        Logger.logDebug(TAG) { "${format.value} screen=$screen load ${error?.message ?: "done"}" }
        return error
    }

    /**
     * Why an ad of [screen] may not be shown now: the user is premium, another full-screen ad is
     * on screen, or the last one was dismissed less than half a second ago (the splash excepted).
     */
    fun showBlockedReason(screen: String): IKAdError? = when {
        !PremiumChecker.canShowAds() -> IKAdError(IKSdkErrorCode.USER_PREMIUM)
        isShowing || ActivityProvider.resumeAdShowing -> IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING)
        screen != "start" && System.currentTimeMillis() - lastShowTime < MIN_SHOW_INTERVAL_MS ->
            IKAdError(IKSdkErrorCode.SHOW_ADS_FAST)
        else -> null
    }

    /**
     * The ad of [screen] to show: the one kept, or one loaded now while [loading] is told so.
     * The error says why there is none.
     */
    suspend fun awaitAd(screen: String, loading: AdLoadingCallback?): Pair<Any?, IKAdError?> {
        takeAd(screen)?.let { return it to null }
        loading?.onLoadingAd(true)
        val error = try {
            load(screen)
        } finally {
            loading?.onLoadingAd(false)
        }
        val ad = takeAd(screen)
        return ad to (if (ad == null) error ?: IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW) else null)
    }

    fun hasAd(screen: String): Boolean = loadedAds.containsKey(screen)

    /** Whether an ad of any screen is kept. */
    fun hasAnyAd(): Boolean = loadedAds.isNotEmpty()

    /** The ad kept for [screen], which the caller now owns and shows. */
    fun takeAd(screen: String): Any? = loadedAds.remove(screen)

    /** Drops every ad kept and every load running. */
    fun clear() {
        pendingLoads.values.forEach { it.cancel() }
        pendingLoads.clear()
        loadedAds.clear()
    }

    companion object {
        private const val TAG = "IKAdRepository"
        private const val MIN_SHOW_INTERVAL_MS = 500L

        /** Whether a full-screen ad of any format is on screen. */
        @JvmStatic
        @Volatile
        var isShowing: Boolean = false

        /** When the last full-screen ad was dismissed, in milliseconds. */
        @JvmStatic
        @Volatile
        var lastShowTime: Long = 0L

        /**
         * The AdMob and Ad Manager units of [adapters], enabled ones only, the network with the
         * highest show priority first and, within it, the unit with the highest ad priority.
         */
        @JvmStatic
        fun unitsOf(adapters: List<IKAdapterDto>?): List<Pair<String, String>> =
            adapters.orEmpty()
                .filter { it.enable != false && (it.adNetwork == AdNetwork.AD_MOB.value || it.adNetwork == AdNetwork.AD_MANAGER.value) }
                .sortedByDescending { it.showPriority ?: 0 }
                .flatMap { adapter ->
                    adapter.adData.orEmpty()
                        .sortedByDescending { it.adPriority ?: 0 }
                        .mapNotNull { unit -> unit.adUnitId?.trim()?.takeIf { it.isNotEmpty() }?.let { adapter.adNetwork!! to it } }
                }
    }
}
