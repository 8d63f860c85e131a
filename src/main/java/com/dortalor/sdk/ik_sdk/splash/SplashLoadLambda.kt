/*
 * Decides whether and when to show the splash ad. It exits early with an error callback when ads
 * are disabled or the premium check fails; otherwise it records network state, starts the SDK,
 * derives a countdown from config and runs a timed job that shows a fallback ad. The callbacks
 * passed by reference are shared with SplashShowCallback, which invokes and clears them as load,
 * show and dismiss events arrive. One AtomicBoolean lets either timer block or the job's
 * completion handler show the fallback at most once. onAdReady, reached through the load-fail
 * reference, cancels that job and starts the showed notice and first-ad tracking.
 */
package com.dortalor.sdk.ik_sdk.splash

import android.app.Activity
import android.util.Log
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.SDKNetworkType
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads.AdDefaults
import com.dortalor.sdk.ik_sdk.startup.NetworkState
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup.SdkManager
import com.dortalor.sdk.ik_sdk.startup.TimerUtils
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import com.dortalor.sdk.ik_sdk.storage.PrefsStore
import com.app.callbacks2.AdShowCallback
import com.shaded.config.AdConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlin.math.max

private fun splashFirstAdStartLabel(): String = "FirstOpenApp time First Ads startTime"

private fun splashTimeOutLabel(): String = "FirstOpenApp time out"

private fun splashShowTimerLabel(): String = "start show timer"

private fun splashOtherSource(): String = "on other"

internal suspend fun splashLoadLambda(
    callbackRef: Ref.ObjectRef<((IKAdError) -> Unit)?>,
    activity: Activity,
    presetTimeout: Long,
    jobRef: Ref.ObjectRef<Job?>,
    listener: AdShowCallback?,
    startTime: Long,
    placementId: String?,
): Job? {
    // A null disableAd counts as enabled, since only true passes this check. Both early exits
    // report through callbackRef and return null without creating a job or touching jobRef.
    if (AdEventsManager.config().disableAd == true) {
        callbackRef.element?.invoke(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
        return null
    }

    // The type is stored first so that connected is derived from the same reading; any type other
    // than NotConnect counts as connected.
    NetworkState.type = PremiumChecker.networkType(activity)
    NetworkState.connected = NetworkState.type != SDKNetworkType.NotConnect

    if (!PremiumChecker.check()) {
        callbackRef.element?.invoke(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        return null
    }

    SdkManager.start()

    AdEventsManager.log("showSplashScreenAd") { splashFirstAdStartLabel() }

    // Kept in a Ref so SplashShowCallback can invoke it once and then null it. Its int and string
    // arrive in onAdReady as the ad count and ad type.
    val loadFailCallback = Ref.ObjectRef<((Int, String) -> Unit)?>()
    loadFailCallback.element = { code, format ->
        onAdReady(jobRef, listener, startTime, code, format)
    }

    // Left null unless rewardEnabled is set, so onLoadTimeout can only run in that mode.
    val pendingCallback = Ref.ObjectRef<(() -> Unit)?>()
    if (AdConfig.rewardEnabled) {
        pendingCallback.element = { onLoadTimeout(listener) }
    }

    val showCallback = SplashShowCallback(callbackRef, loadFailCallback, pendingCallback, jobRef, listener)

    // A missing config value becomes 0 before it is passed to startCountdown together with a
    // default.
    val timeout = AdEventsManager.config().timeOut ?: 0L
    val defTimeout = AdDefaults.defaultTimeout()
    var countdown = AdEventsManager.startCountdown(timeout, defTimeout)
    val extendTimeoutTime = AdEventsManager.config().timeExtend ?: 0L
    val fallbackTimeout = AdDefaults.fallbackTimeout()
    val extendCountdown = AdEventsManager.startCountdown(extendTimeoutTime, fallbackTimeout)
    // On the first init the longer countdown wins, and the flag is cleared so later launches keep
    // the normal value. Example: countdown 5000 and extend 8000 gives 8000.
    if (PrefsStore.isFirstInit()) {
        countdown = max(countdown, extendCountdown)
        PrefsStore.markFirstInitDone()
    }

    val adsType = AdEventsManager.config().adsFormat ?: "open"
    Log.d("n44ux", "firstAdsType : $adsType")

    // The reload setting replaces the countdown only when the first check passes and the second does not.
    if (AdEventsManager.shouldSkipReload(adsType, 6) && !AdEventsManager.shouldSkipReload(adsType, 4)) {
        val reload = AdEventsManager.config().timeReload ?: 0L
        // The default passed here is 70% of the current countdown, so 10000 becomes 7000.
        countdown = AdEventsManager.startCountdown(reload, (countdown * 0.7).toLong())
    }

    return loadSplashCore(presetTimeout, countdown, showCallback, adsType, activity, placementId, jobRef)
}

/**
 * Posts the showed notice to the main dispatcher and then logs the timeout warning, so the log can
 * appear before the listener runs.
 */
private fun onLoadTimeout(listener: AdShowCallback?) {
    AdEventsManager.coroutineScope.launchWithSupervisorJob(Dispatchers.Main) { listener?.onAdsShowed() }
    AdEventsManager.logWarning("showSplashScreenAd") { splashTimeOutLabel() }
}

/**
 * t is null on normal completion, so this runs after every finish that was not a cancellation. The
 * fallback is shown only if neither timer block has already claimed the settled flag.
 */
private fun onLoadException(
    settled: AtomicBoolean,
    adsType: String,
    activity: Activity,
    placementId: String?,
    showCallback: SplashShowCallback,
    t: Throwable?,
) {
    AdEventsManager.logWarning("showSplashScreenAd") { splashOtherSource() }
    if (settled.compareAndSet(false, true)) {
        AdEventsManager.showFallback(adsType, activity, placementId, showCallback)
    }
}

private fun loadSplashCore(
    presetTimeout: Long,
    countdown: Long,
    showCallback: SplashShowCallback,
    adsType: String,
    activity: Activity,
    placementId: String?,
    jobRef: Ref.ObjectRef<Job?>,
): Job? {
    // A nonzero presetTimeout overrides the computed countdown; 0 means the countdown is used.
    val timeout = if (presetTimeout != 0L) presetTimeout else countdown
    // SupervisorJob keeps one failing child from cancelling the rest of the scope.
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    // Shared by both timer blocks and the completion handler, so only the first of them to arrive
    // shows the fallback.
    val settled = AtomicBoolean(false)

    AdEventsManager.log("loadSplashScreenAdCore") { splashShowTimerLabel() }

    val job = TimerUtils.launchWithTimeout(
        timeout,
        scope,
        {
            if (settled.compareAndSet(false, true)) {
                AdEventsManager.showFallback(adsType, activity, placementId, showCallback)
            }
        },
        {
            if (settled.compareAndSet(false, true)) {
                AdEventsManager.showFallback(adsType, activity, placementId, showCallback)
            }
        },
    )
    // Called on every completion of the job; a cancellation means the ad was handled elsewhere.
    job.invokeOnCompletion { t ->
        if (t !is CancellationException) {
            onLoadException(settled, adsType, activity, placementId, showCallback, t)
        }
    }
    // Stored so that onAdReady and onAdsDismiss can cancel the job later.
    jobRef.element = job
    return jobRef.element
}

/**
 * The timeout parameter receives startTime from splashLoadLambda and serves as the start point for
 * the elapsed-time measurement.
 */
private fun onAdReady(
    jobRef: Ref.ObjectRef<Job?>,
    listener: AdShowCallback?,
    timeout: Long,
    adsCount: Int,
    adsType: String,
) {
    // Cancelling completes the job, which still runs its completion handler; that handler skips
    // the fallback when the job was cancelled.
    jobRef.element?.cancel()
    // The listener is notified on Main while tracking and config loading run on IO, so neither
    // waits for the other.
    AdEventsManager.coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
        showedNotifyLambda(listener)
    }
    AdEventsManager.coroutineScope.launchWithSupervisorJob(Dispatchers.IO) {
        firstAdTrackLambda(timeout, adsCount, adsType)
    }
}
