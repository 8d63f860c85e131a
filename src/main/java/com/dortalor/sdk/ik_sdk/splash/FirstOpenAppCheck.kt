/*
 * Runs one splash-show check per tick: it reads the current ad format and ad readiness, then
 * reports an error through the shared onFinish holder, waits for a later tick, or cancels the
 * splash timeout and starts the ad. The onFinish, jobRef and started holders come from the caller,
 * so clearing or flipping them here changes what later ticks and other holders see.
 */
package com.dortalor.sdk.ik_sdk.splash

import android.app.Activity
import android.util.Log
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.app.ads2.AdLogger
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

internal class FirstOpenAppCheck(
    private val onFinish: Ref.ObjectRef<((IKAdError) -> Unit)?>,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val started: AtomicBoolean,
    private val placement: String,
    private val activity: Activity,
    private val tag: String,
    private val callback: SplashShowCallback,
)
{
    companion object {
        fun logDisableShow(): String = "FirstOpenApp run check4 DISABLE_SHOW"

        fun logTick(timePassed: Long): String = "onTick timePassed=$timePassed"

        fun logInternetCheck(): String = "FirstOpenApp run check5 internet check"

        fun logStartShow(timePassed: Long): String = "start show $timePassed"
    }

    suspend operator fun invoke(timePassed: Long) {
        val firstAdsType = AdEventsManager.currentAdFormat()
        Log.d("n44ux", "firstAdsType : ${firstAdsType.adsFormat}")
        val isAdValidNotExpired = PremiumChecker.isAdReady()

        AdEventsManager.trackEvent("showSplashScreenAd") { logTick(timePassed) }

        // Reports DISABLE_SHOW, nulls onFinish so that later ticks cannot report again, and
        // cancels the job held in jobRef.
        if (!PremiumChecker.isPremiumUser() || AdLogger.disableFirstAd) {
            onFinish.element?.invoke(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
            onFinish.element = null
            AdEventsManager.trackEvent("showSplashScreenAd") { logDisableShow() }
            jobRef.element?.cancel()
            return
        }

        // Unlike the branch above, this one reports its error but leaves the job running.
        if (!isAdValidNotExpired) {
            onFinish.element?.invoke(IKAdError(IKSdkErrorCode.NETWORK_AD_NOT_VALID_TO_LOAD))
            onFinish.element = null
            AdEventsManager.trackEvent("showSplashScreenAd") { logInternetCheck() }
            return
        }

        // The splash is not ready yet, so the check returns silently and a later tick retries.
        if (!AdEventsManager.isSplashReady()) {
            return
        }

        // Bỏ timeout trước khi start
        AdEventsManager.cancelSplashTimeout()

        // Only the first caller to flip started from false to true starts the ad, including any
        // other holder of the same flag.
        if (!started.compareAndSet(false, true)) return

        AdEventsManager.trackEvent { logStartShow(timePassed) }

        AdEventsManager.startSplashAd(placement, activity, tag, callback)
    }
}
