/*
 * Receives the AdMob rewarded load result and hands it to the listener held in a shared Ref,
 * clearing that Ref after either outcome so each listener hears only one result from it. On
 * success it also copies the mediation A/B test extras to a Firebase user property and wraps the
 * ad through the provider before reporting it.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class RewardedLoadCallback(
    private val provider: RewardedAdProvider,
    private val callbackRef: Ref.ObjectRef<AdLoadListener2?>,
    private val adUnitId: String,
    private val context: Context,
    private val adRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val priority: Int,
    private val adUnitDto: IKAdUnitDto,
    private val scope: CoroutineScope,
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        provider.log("loadCoreAd onAdFailedToLoad, $error")
        // The AdMob error is wrapped in IKAdError and reported with the adUnitId given to this
        // callback.
        callbackRef.element?.onLoadFailed(provider, IKAdError(error), adUnitId)
        callbackRef.element = null
    }

    override fun onAdLoaded(ad: RewardedAd) {
        super.onAdLoaded(ad)
        provider.log("loadCoreAd onAdLoaded")

        context?.let { ctx ->
            ad.responseInfo.responseExtras?.let { b ->
                b.getString("mediation_group_name")?.let { mediationGroupName ->
                    val mediationGroupValue = b.getString("mediation_ab_test_variant")
                    FirebaseAnalytics.getInstance(ctx).setUserProperty(mediationGroupName, mediationGroupValue)
                }
            }
        }

        // The ad is stored in the shared Ref before notifying, so the listener and loadAd see the
        // same wrapped ad.
        adRef.element = provider.createLoadedAd(priority, ad, adUnitDto)
        callbackRef.element?.onLoaded(provider, scope, adRef.element, adUnitId, null)
        callbackRef.element = null
    }
}
