/*
 * Receives the result of an app-open ad load and forwards it to the listener kept in the shared
 * holder, then clears that holder so the listener is notified at most once. On success it first
 * copies the mediation group and variant from the response extras into a Firebase user property
 * when a context is available. It then builds the loaded-ad object into resultHolder, where the
 * caller can read it, before notifying the listener.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import android.os.BaseBundle
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class AppOpenLoadCallback(
    private val loader: AppOpenAdLoader,
    private val holder: Ref.ObjectRef<AdLoadListener2?>,
    private val adUnitId: String,
    private val context: Context?,
    private val resultHolder: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val adFormat: Int,
    private val adUnit: IKAdUnitDto,
    private val scope: CoroutineScope
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        loader.logMessage("loadCoreAd onAdFailedToLoad, $loadAdError")
        holder.element?.onAdFailed(loader, IKAdError(loadAdError), adUnitId)
        // Nulling the holder means any later callback on the same holder notifies nobody.
        holder.element = null
    }

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        super.onAdLoaded(appOpenAd)
        loader.logMessage("loadCoreAd onAdLoaded")
        val ctx = context
        val extras: BaseBundle? = appOpenAd.responseInfo.responseExtras
        if (ctx != null && extras != null) {
            val group = extras.getString("mediation_group_name")
            // The property is set only when a group name is present; a missing variant is passed
            // on as a null value.
            if (group != null) {
                val variant = extras.getString("mediation_ab_test_variant")
                FirebaseAnalytics.getInstance(ctx).setUserProperty(group, variant)
            }
        }

        // Stored before notifying, so the listener and any other reader of resultHolder see the
        // same object.
        resultHolder.element = loader.buildLoadedAd(adFormat, appOpenAd, adUnit)
        holder.element?.onAdLoaded(loader, scope, resultHolder.element, adUnitId, null)
        holder.element = null
    }
}
