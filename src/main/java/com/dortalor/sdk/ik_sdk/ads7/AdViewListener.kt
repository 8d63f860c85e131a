/*
 * Listens to an AdMob banner (AdView) load and sends its result to a one-shot AdLoadCallback2 held
 * in adRef. Clicks and impressions go to showListener, tagged with screenName. On a successful
 * load it first copies the mediation group and A/B variant into a Firebase user property.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import kotlin.jvm.internal.Ref

class AdViewListener(
    private val adRef: Ref.ObjectRef<AdLoadCallback2?>,
    private val context: Context?,
    private val adView: AdView,
    private val logger: AdLogger,
    private val showListener: AdEventListener4,
    private val screenName: String
) : AdListener() {

    override fun onAdClicked() {
        logger.log("loadCoreAd onAdClicked")
        showListener.onClicked(screenName, logger.adNetworkName)
    }

    override fun onAdClosed() {}

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Clearing the reference after the callback means a later load event for this view cannot
        // notify the callback again.
        adRef.element?.onError(IKAdError(loadAdError))
        adRef.element = null
    }

    override fun onAdImpression() {
        logger.log("loadCoreAd onAdImpression")
        showListener.onImpression(screenName, logger.adNetworkName)
    }

    override fun onAdLoaded() {
        val responseExtras = adView.responseInfo?.responseExtras
        // The property is set only when there is a context, the response has extras and a group
        // name is present. The group name becomes the property name and the variant, which may be
        // null, becomes its value.
        if (context != null && responseExtras != null) {
            val mediationString = responseExtras.getString("mediation_group_name")
            if (mediationString != null) {
                val testString = responseExtras.getString("mediation_ab_test_variant")
                FirebaseAnalytics.getInstance(context).setUserProperty(mediationString, testString)
            }
        }
        // The AdView itself is passed as the success result.
        adRef.element?.onSuccess(adView)
        adRef.element = null
    }

    override fun onAdOpened() {}
}
