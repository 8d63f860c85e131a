/*
 * Shows the ik_native_ct_it ad in one of two ways. First it waits, up to a configured timeout, for
 * the inter_custom load that awaitInterAd starts. If that load succeeds, the ad is shown through
 * AdLoadManager. Otherwise the ad is loaded into the widget view.
 */
package com.dortalor.sdk.ik_sdk.ads3

import android.widget.TextView
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.sdk.ik_sdk.db.AdConfigService
import com.dortalor.sdk.ik_sdk.ads5.AdLoadManager
import com.dortalor.sdk.ik_sdk.startup.ActivityProvider
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun IkmInterAdActivity.loadInterAd(
    activity: IkmInterAdActivity,
    walfAd: IkmWALF?,
    widgetView: IkmWidgetAdView?,
    textView: TextView
) {
    val job = CompletableDeferred<Boolean>()
    val timeOut = AdConfigService.getCustomNclDetail("ik_native_ct_it")?.timeOutLoad ?: 4000L
    // If the timeout passes (4000 ms by default), withTimeoutOrNull returns null, which becomes
    // false, the same as a failed load.
    val completed = withTimeoutOrNull(timeOut) {
        job.awaitInterAd()
    } ?: false

    if (completed) {
        val screenAdManager = activity.adController.value
        val currentActivity = ActivityProvider.currentActivity()
        val listener = InterAdLoadListener(activity, walfAd, widgetView, textView)
        // The listener is kept under a fresh key and handed over from the map.
        val key = UUID.randomUUID().toString()
        val callbacks = screenAdManager.callbacks
        callbacks[key] = listener
        val activityReference = WeakReference(currentActivity)
        // The return skips the widget fallback below.
        AdLoadManager.showAd(activityReference.get(), "ik_native_ct_it", callbacks[key])
        return
    }

    // If either the widget ad or its view is null, nothing is loaded.
    if (walfAd != null && widgetView != null) {
        widgetView.loadAd(walfAd, "ik_native_ct_it", InterAdActivityAdListener(activity, textView))
    }
}
