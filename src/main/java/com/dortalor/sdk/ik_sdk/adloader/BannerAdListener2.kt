/*
 * Forwards Google Mobile Ads events for one banner view to the SDK. A load result goes to the
 * AdLoadCallback2 in the shared reference. Clicks and impressions go to the listener of whichever
 * loaded ad the other reference holds when the event fires.
 */
package com.dortalor.sdk.ik_sdk.adloader

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import kotlin.jvm.internal.Ref

class BannerAdListener2(
    private val loadCallbackRef: Ref.ObjectRef<AdLoadCallback2<AdManagerAdView>?>,
    private val context: Context?,
    private val adView: AdManagerAdView,
    private val loader: AdManagerAdapter2,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>
) : AdListener() {
    override fun onAdLoaded() {
        val extras = adView.responseInfo?.responseExtras
        // The mediation group name becomes a Firebase user property, with the A/B variant as its
        // value. This is skipped when there is no context, no response extras or no group name.
        if (context != null && extras != null) {
            val key = extras.getString("mediation_group_name")
            if (key != null) {
                val value = extras.getString("mediation_ab_test_variant")
                FirebaseAnalytics.getInstance(context).setUserProperty(key, value)
            }
        }
        loadCallbackRef.element?.onAdLoaded(adView)
        // Nulling the reference makes the callback one-shot, so any later load or failure event
        // for this view reports nothing.
        loadCallbackRef.element = null
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loadCallbackRef.element?.onAdError(IKAdError(loadAdError))
        loadCallbackRef.element = null
    }

    override fun onAdOpened() {
    }

    override fun onAdClosed() {
    }

    override fun onAdClicked() {
        loader.log("loadCoreAd onAdClicked")
        // If no loaded ad has been stored yet, the click is dropped.
        loadedAdRef.element?.listener?.onAdClicked(loader.adNetworkName)
    }

    override fun onAdImpression() {
        loader.log("loadCoreAd onAdImpression")
        loadedAdRef.element?.listener?.onAdImpression(loader.adNetworkName)
    }
}
