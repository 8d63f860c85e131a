package com.app.ads2

import android.app.Activity
import com.app.callbacks2.AdLoadCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads.CmpStatusSaver
import com.dortalor.sdk.ik_sdk.config.RemoteConfigManager2
import com.dortalor.sdk.ik_sdk.loader2.NativeAdPreloader
import com.dortalor.sdk.ik_sdk.loader2.NativeFullScreenPreloader
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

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

    /** Whether the first (splash) ad is skipped. */
    @JvmStatic
    var disableFirstAd: Boolean = false

    /** Whether ad failures are shown to the user. */
    @JvmStatic
    var showError: Boolean = false
        private set

    private val resumeAdActivities = LinkedHashSet<Class<*>>()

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
        val context = SdkInitializer.appContext ?: return
        FirebaseAnalytics.getInstance(context).setUserProperty(name, value)
    }

    /** The remote config values, fetched or default, by key. */
    @JvmStatic
    suspend fun getRemoteConfigData(): HashMap<String, IKRemoteConfigValue> =
        RemoteConfigManager2.fetchAndStore()

    /** Fetches the remote config again and calls [callback] once its values are in. */
    @JvmStatic
    fun fetchNewRemoteConfigData(callback: () -> Unit) {
        RemoteConfigManager2.fetchRemoteConfig(callback)
    }

    @JvmStatic
    fun preloadNativeAd(screen: String, listener: AdLoadCallback?) {
        val context = SdkInitializer.appContext
        if (context == null) {
            listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        val preloader = NativeAdPreloader(screen, listener ?: NoListener, context)
        ioScope.launch { preloader.preloadAds(this) }
    }

    @JvmStatic
    fun preloadNativeAdFullScreen(screen: String, listener: AdLoadCallback?) {
        val preloader = NativeFullScreenPreloader(listener, screen)
        ioScope.launch { preloader.preload() }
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

    @JvmStatic
    fun addActivityEnableShowResumeAd(vararg activities: Class<*>) {
        synchronized(resumeAdActivities) { resumeAdActivities.addAll(activities) }
    }

    @JvmStatic
    fun removeActivityEnableShowResumeAd(vararg activities: Class<*>) {
        synchronized(resumeAdActivities) { resumeAdActivities.removeAll(activities.toSet()) }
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

    private object NoListener : AdLoadCallback {
        override fun onAdLoadFail(error: IKAdError) {}
        override fun onAdLoaded() {}
    }
}
