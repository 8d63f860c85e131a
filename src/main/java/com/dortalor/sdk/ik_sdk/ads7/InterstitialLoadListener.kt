/*
 * Receives the result of an AdMob interstitial load and passes it once to the AdLoadListener2 held
 * in the shared reference. It then clears that reference, so later deliveries through it do
 * nothing. On success it also records the mediation A/B test group as a Firebase user property and
 * stores the wrapped ad in the shared ad holder.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class InterstitialLoadListener(
    private val parent: InterstitialAdManager,
    private val resultRef: Ref.ObjectRef<AdLoadListener2?>,
    private val placement: String,
    private val context: Context?,
    private val adRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val priority: Int,
    private val unitDto: IKAdUnitDto,
    private val scope: CoroutineScope,
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        parent.log("loadCoreAd onAdFailedToLoad, $adError")
        resultRef.element?.onFailed(parent, IKAdError(adError), placement)
        // Clearing the reference makes the result one-shot for every holder of it, including the
        // loader that created it.
        resultRef.element = null
    }

    override fun onAdLoaded(result: InterstitialAd) {
        super.onAdLoaded(result)
        parent.log("loadCoreAd onAdLoaded")

        val context = context
        val responseExtras = result.responseInfo.getResponseExtras()
        if (context != null && responseExtras != null) {
            // The user property is set only when both a context and a group name exist; a null
            // variant is passed through as the value.
            val groupName = responseExtras.getString("mediation_group_name")
            if (groupName != null) {
                val variantKey = responseExtras.getString("mediation_ab_test_variant")
                FirebaseAnalytics.getInstance(context).setUserProperty(groupName, variantKey)
            }
        }

        // The wrapped ad is stored before the listener is called, so it is already visible through
        // adRef when onLoaded runs.
        adRef.element = parent.buildLoadedAd(priority, result, unitDto)
        resultRef.element?.onLoaded(parent, scope, adRef.element, placement, null)
        resultRef.element = null
    }
}
