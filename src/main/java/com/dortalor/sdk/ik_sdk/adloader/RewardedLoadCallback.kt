/*
 * Receives the outcome of a rewarded ad load and passes it to the listener held in a shared
 * reference. A failure is logged and reported as an IKAdError. A success records the mediation
 * group as an analytics user property, then wraps the ad through the manager. Each path clears the
 * listener reference after notifying, so any later callback reaches no one.
 */
package com.dortalor.sdk.ik_sdk.adloader

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class RewardedLoadCallback(
    private val manager: BannerViewModel,
    private val listenerRef: Ref.ObjectRef<AdLoadListener2?>,
    private val adUnitId: String,
    private val context: Context?,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val adIndex: Int,
    private val adUnit: IKAdUnitDto,
    private val scope: CoroutineScope,
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        manager.showLog("loadCoreAd onAdFailedToLoad, $loadAdError")
        listenerRef.element?.onLoadFailed(manager, IKAdError(loadAdError), adUnitId)
        listenerRef.element = null
    }

    override fun onAdLoaded(ad: RewardedAd) {
        super.onAdLoaded(ad)
        manager.logD("loadCoreAd onAdLoaded")
        // Report the mediation group and its A/B test variant as a user property
        val extras = ad.responseInfo.responseExtras
        if (context != null && extras != null) {
            val groupName = extras.getString("mediation_group_name")
            // The property is set only when a group name is present; a missing variant is passed
            // through as null.
            if (groupName != null) {
                val variant = extras.getString("mediation_ab_test_variant")
                FirebaseAnalytics.getInstance(context).setUserProperty(groupName, variant)
            }
        }
        // The wrapped ad goes into the shared reference before the listener is notified, so
        // whoever holds that reference already has it when the listener runs.
        loadedAdRef.element = manager.createLoadedAd(adIndex, ad, adUnit)
        listenerRef.element?.onLoaded(manager, scope, loadedAdRef.element, adUnitId, null)
        listenerRef.element = null
    }
}
