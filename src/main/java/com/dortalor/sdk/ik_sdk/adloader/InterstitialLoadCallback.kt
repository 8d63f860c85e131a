/*
 * Receives the result of an Ad Manager interstitial load and forwards it to the AdLoadListener2 in
 * a shared reference. On failure it reports the wrapped LoadAdError. On success it records the
 * mediation group as a Firebase user property, wraps the ad with owner.createLoadedAd into the
 * shared result holder and reports it. Both paths then clear the listener holder, so code that
 * checks the holder after starting the load finds null once a result has arrived.
 */
package com.dortalor.sdk.ik_sdk.adloader

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class InterstitialLoadCallback(
    private val owner: AdPresenter,
    private val loadedAdHolder: Ref.ObjectRef<AdLoadListener2?>,
    private val adUnitId: String,
    private val context: Context?,
    private val resultHolder: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val priority: Int,
    private val dto: IKAdUnitDto,
    private val continuation: CoroutineScope
) : AdManagerInterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        owner.logMessage("loadCoreAd onAdFailedToLoad, $p0")
        loadedAdHolder.element?.onFailed(owner, IKAdError(p0), adUnitId)
        loadedAdHolder.element = null
    }

    override fun onAdLoaded(ad: AdManagerInterstitialAd) {
        super.onAdLoaded(ad)
        owner.logMessage("loadCoreAd onAdLoaded")
        // Report the mediation group and its A/B test variant as a user property
        val responseExtras = ad.responseInfo.responseExtras
        // Skipped when no context was given or the response has no extras. A missing group name
        // also skips it, while a missing variant sets the property to null.
        if (context != null && responseExtras != null) {
            val groupName = responseExtras.getString("mediation_group_name")
            if (groupName != null) {
                val abTestVariant = responseExtras.getString("mediation_ab_test_variant")
                FirebaseAnalytics.getInstance(context).setUserProperty(groupName, abTestVariant)
            }
        }
        resultHolder.element = owner.createLoadedAd(priority, ad, dto)
        loadedAdHolder.element?.onLoaded(
            owner = owner,
            coroutineScope = continuation,
            loadedAd = resultHolder.element,
            adId = adUnitId,
            adRequest = null
        )
        loadedAdHolder.element = null
    }
}
