package com.app.ads2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.app.callbacks2.AdLoadCallback
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.firebase_sdk.IKRmConfigValue
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.sdk.ik_sdk.ads.CmpStatusSaver
import com.dortalor.sdk.ik_sdk.config.RemoteConfigManager2
import com.dortalor.sdk.ik_sdk.db.AdConfigService
import com.dortalor.sdk.ik_sdk.startup.ActivityProvider
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * The ad SDK's facade for the app: preloading, remote config, consent, the resume ad and its
 * switches, user properties and the SDK's log.
 */
object AdLogger {

    @JvmStatic
    val instance: AdLogger get() = this

    @JvmStatic
    val logger: AdLogger get() = this

    /** Where the user properties the app sets go. */
    @JvmStatic
    val analytics: AdLogger get() = this

    @JvmField
    val mUiScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Whether the resume ad may show; screens turn it off while they must not be interrupted. */
    @JvmStatic
    var adEnabled: Boolean = true

    /** Set once the image-to-PDF tool has been opened. */
    @JvmStatic
    var isImageToPdfOpened: Boolean = false

    /** Whether the first (splash) ad is skipped. */
    @JvmStatic
    var disableFirstAd: Boolean = false

    /** Whether ad failures are shown to the user. */
    @JvmStatic
    var showError: Boolean = false
        private set

    private val resumeAdActivities = LinkedHashSet<Class<*>>()

    private var resumeObserverAdded = false

    /** The app-open ad loaded for the resume ad, if any. */
    private var appOpenAd: AppOpenAd? = null

    @JvmStatic
    fun isShowError(show: Boolean) {
        showError = show
    }

    @JvmStatic
    fun showLogSdk(tag: String, message: () -> String) {
        Logger.logSdk(tag, message)
    }

    @JvmStatic
    fun setUserProperty(name: String, value: String?) {
        val context = ActivityProvider.appContext ?: return
        FirebaseAnalytics.getInstance(context).setUserProperty(name, value)
    }

    /** The remote config values, fetched or default, by key. */
    @JvmStatic
    suspend fun getRemoteConfigData(): HashMap<String, IKRmConfigValue> =
        RemoteConfigManager2.fetchAndStore()

    /** Fetches the remote config again and calls [callback] once its values are in. */
    @JvmStatic
    fun fetchNewRemoteConfigData(callback: () -> Unit) {
        RemoteConfigManager2.fetchRemoteConfig(callback)
    }

    /** Loads the native ad of [screen] ahead of the screen's ad view. */
    @JvmStatic
    fun preloadNativeAd(screen: String, listener: AdLoadCallback?) {
        val context = ActivityProvider.appContext
        if (context == null) {
            listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        IkmWidgetAdView.preloadNativeAd(context, screen, listener)
    }

    /** Loads the full-screen native ad of [screen] ahead of the screen. */
    @JvmStatic
    fun preloadNativeAdFullScreen(screen: String, listener: AdLoadCallback?) {
        preloadNativeAd(screen, listener)
    }

    /** Preloads the native ad kept as the latest backup for screens whose own ad fails. */
    @JvmStatic
    fun preloadNativeBackupAdLatest(listener: AdLoadCallback?) {
        preloadNativeAd(BACKUP_LATEST_SCREEN, listener)
    }

    /** Asks the consent form where one is required and stores whether ads may be requested. */
    @JvmStatic
    fun requestCmpForm(activity: Activity?) {
        val act = activity ?: return
        val consent = UserMessagingPlatform.getConsentInformation(act.applicationContext)
        consent.requestConsentInfoUpdate(
            act,
            ConsentRequestParameters.Builder().build(),
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(act) {
                    ioScope.launch { CmpStatusSaver(consent).save() }
                }
            },
            { error -> showLogSdk("requestCMPForm") { "cmp update failed: ${error.message}" } }
        )
    }

    /** Lists the activities over which the resume ad may show when the app comes back. */
    @JvmStatic
    fun addActivityEnableShowResumeAd(vararg activities: Class<*>) {
        synchronized(resumeAdActivities) { resumeAdActivities.addAll(activities) }
        if (!resumeObserverAdded) {
            resumeObserverAdded = true
            ActivityProvider.lifecycleCallbacks.add(ResumeAdTracker)
        }
    }

    @JvmStatic
    fun removeActivityEnableShowResumeAd(vararg activities: Class<*>) {
        synchronized(resumeAdActivities) { resumeAdActivities.removeAll(activities.toSet()) }
    }

    /**
     * Asks for the app-open ad of the SDK's open config; with no unit configured, or none that
     * fills, [listener] is told why.
     */
    @JvmStatic
    fun loadAppOpenAd(listener: AdLoadCallback?) {
        val context = ActivityProvider.appContext
        if (context == null) {
            listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        if (!PremiumChecker.canLoadAds()) {
            listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return
        }
        mUiScope.launch {
            val units = withContext(Dispatchers.IO) {
                runCatching {
                    AdConfigService.dao()?.configOpen?.data.orEmpty()
                        .filter { it.enable != false }
                        .flatMap { it.adapters.orEmpty() }
                        .filter { it.adNetwork == AdNetwork.AD_MOB.value || it.adNetwork == AdNetwork.AD_MANAGER.value }
                        .flatMap { it.adData.orEmpty() }
                        .mapNotNull { it.adUnitId?.trim()?.takeIf { id -> id.isNotEmpty() } }
                }.getOrNull().orEmpty()
            }
            if (units.isEmpty()) {
                listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                return@launch
            }
            for (unit in units) {
                val ad = suspendCancellableCoroutine<AppOpenAd?> { cont ->
                    AppOpenAd.load(context, unit, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
                        override fun onAdLoaded(ad: AppOpenAd) {
                            if (cont.isActive) cont.resume(ad)
                        }

                        override fun onAdFailedToLoad(error: LoadAdError) {
                            if (cont.isActive) cont.resume(null)
                        }
                    })
                }
                if (ad != null) {
                    appOpenAd = ad
                    listener?.onAdLoaded()
                    return@launch
                }
            }
            listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        }
    }

    /** Shows the resume ad, or asks for one, when the app comes back over a listed activity. */
    private fun onAppResumed(activity: Activity) {
        if (!canShowResumeAd(activity) || ActivityProvider.resumeAdShowing) return
        val ad = appOpenAd
        if (ad == null) {
            loadAppOpenAd(null)
            return
        }
        appOpenAd = null
        ActivityProvider.resumeAdShowing = true
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                ActivityProvider.interstitialCallback?.onAdShown()
            }

            override fun onAdDismissedFullScreenContent() {
                ActivityProvider.resumeAdShowing = false
                ActivityProvider.interstitialCallback?.onAdDismiss()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                ActivityProvider.resumeAdShowing = false
                ActivityProvider.interstitialCallback?.onAdLoadFailed()
            }
        }
        ad.show(activity)
    }

    /** Follows the app's activities to tell when it comes back from the background. */
    private object ResumeAdTracker : Application.ActivityLifecycleCallbacks {
        private var started = 0
        private var inBackground = false

        override fun onActivityStarted(activity: Activity) {
            started++
            if (started == 1 && inBackground) {
                inBackground = false
                onAppResumed(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (started > 0) started--
            if (started == 0 && !activity.isChangingConfigurations) inBackground = true
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /** Whether the resume ad may show over [activity]: it is listed and the switch is on. */
    @JvmStatic
    fun canShowResumeAd(activity: Activity): Boolean =
        adEnabled && synchronized(resumeAdActivities) { activity.javaClass in resumeAdActivities }

    /** [callback] runs when the SDK starts tracking ad events, that is now. */
    @JvmStatic
    fun setTrackingAdsCallback(callback: () -> Unit) {
        callback()
    }

    private const val BACKUP_LATEST_SCREEN = "ik_native_backup_latest"
}
