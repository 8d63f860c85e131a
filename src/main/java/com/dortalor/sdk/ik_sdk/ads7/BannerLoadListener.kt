/*
 * Relays a banner AdView's events. Load outcomes go to a one-shot callback in one shared
 * reference, while impressions and clicks go to the listener of the loaded-ad object held in a
 * second reference. When a context and response extras are both present, a successful load can
 * also record mediation details as an analytics user property.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import kotlin.jvm.internal.Ref

internal class BannerLoadListener(
    private val callbackHolder: Ref.ObjectRef<AdLoadCallback2?>,
    private val context: Context?,
    private val adView: AdView,
    private val loader: AdMobAdapter2,
    private val loadedAdHolder: Ref.ObjectRef<IKSdkBaseLoadedAd?>
) : AdListener() {
    override fun onAdLoaded() {
        val extras = adView.responseInfo?.responseExtras
        if (context != null && extras != null) {
            // Records the mediation group and its A/B test variant as a user property.
            extras.getString("mediation_group_name")?.let { groupName ->
                val variant = extras.getString("mediation_ab_test_variant")
                // The group name is the property key and the variant is its value, which may be
                // null.
                FirebaseAnalytics.getInstance(context).setUserProperty(groupName, variant)
            }
        }
        // The AdView itself is passed as the result, and the reference is cleared so only the
        // first load outcome is delivered.
        callbackHolder.element?.onLoadSucceeded(adView)
        callbackHolder.element = null
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        callbackHolder.element?.onLoadFailed(IKAdError(loadAdError))
        callbackHolder.element = null
    }

    override fun onAdImpression() {
        loader.log("loadCoreAd onAdImpression")
        // Until a loaded ad has been stored in the holder, impressions are only logged.
        loadedAdHolder.element?.listener?.onAdImpression(loader.adUnitId)
    }

    override fun onAdClicked() {
        loader.log("loadCoreAd onAdClicked")
        loadedAdHolder.element?.listener?.onAdClicked(loader.adUnitId)
    }
}
