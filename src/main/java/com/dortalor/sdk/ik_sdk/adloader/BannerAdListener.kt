/*
 * Turns banner listener events into this SDK's callback and tracking calls. Clicks and impressions
 * are logged and reported with the unit id and the logger's ad type. A load success or failure
 * goes to the callback held in the shared reference, and the reference is then cleared. A
 * successful load also records mediation details from the response as an analytics user property.
 */
package com.dortalor.sdk.ik_sdk.adloader

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdTrackingListener
import com.dortalor.sdk.ik_sdk.listener.BannerLoadCallback
import kotlin.jvm.internal.Ref

@Suppress("DEPRECATION")
internal class BannerAdListener(
    private val callbackRef: Ref.ObjectRef<BannerLoadCallback?>,
    private val context: Context?,
    private val adView: AdManagerAdView,
    private val logger: CollapsibleBannerAd,
    private val tracker: AdTrackingListener,
    private val unitId: String
) : AdListener() {

    override fun onAdClicked() {
        logger.logEvent("loadCoreAd onAdClicked")
        tracker.onAdClicked(unitId, logger.adType)
    }

    override fun onAdClosed() { /* not handled */ }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val callback = callbackRef.element
        callback?.onAdFailedToLoad(IKAdError(loadAdError))
        // Clearing the shared reference means only the first load outcome reaches the callback;
        // any later load or failure on this view finds null and is dropped.
        callbackRef.element = null
    }

    override fun onAdImpression() {
        logger.logEvent("loadCoreAd onAdImpression")
        tracker.onAdImpression(unitId, logger.adType)
    }

    /**
     * The user property's name is the group and its value is the variant, which may be null; this
     * step is skipped when the context, response info, extras or group name is missing.
     */
    override fun onAdLoaded() {
        // Forward the mediation group and A/B variant to analytics as a user property
        context?.let { ctx ->
            adView.responseInfo?.responseExtras?.let { extras ->
                extras.getString("mediation_group_name")?.let { group ->
                    val variant = extras.getString("mediation_ab_test_variant")
                    FirebaseAnalytics.getInstance(ctx)
                        .setUserProperty(group, variant)
                }
            }
        }
        val callback = callbackRef.element
        callback?.onAdLoaded(adView)
        callbackRef.element = null
    }

    override fun onAdOpened() { /* not handled */ }
}
