/*
 * Starts an AdMob native ad load for an ad unit. loadAd hands off to the static startPreload,
 * which logs, records a preload-start event and fetches the application context from
 * SdkInitializer. Without a context the load ends there with a CONTEXT_NOT_VALID error; otherwise
 * a NativeAdLoadTask runs on the IO dispatcher, where the blank-unit and ready-ad checks happen
 * before the request is sent.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.loader2.BaseAdLoader2
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.ralrono.v3.AdErrorFactory

class AdMobCoreLoader : BaseAdLoader2(AdNetwork.AD_MOB) {

    override suspend fun loadAd(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        placement: String,
        requestTag: String,
        adPriority: Int,
        forceLoad: Boolean,
        listener: AdLoadListener,
    ) {
        // All work goes through the static startPreload, so this override and direct callers of
        // the companion function share one path.
        startPreload(this, scope, adUnit,placement,adPriority,forceLoad,listener)
    }

    companion object {
        @JvmStatic
        fun logStep(loader: AdMobCoreLoader, message: String) {
            loader.log(message)
        }

        @JvmStatic
        fun startPreload(
            loader: AdMobCoreLoader,
            scope: CoroutineScope,
            adUnit: IKAdUnitDto,
            placement: String?,
            cacheSize: Int,
            skipCacheCheck: Boolean,
            listener: AdLoadListener
        ) {
            logStep(loader, "loadCoreAd pre start")
            // This timestamp is passed on to NativeAdLoadTask, so the later load-start event uses
            // the same start time as the preload event.
            val startTime = System.currentTimeMillis()
            // A null id becomes an empty string, and surrounding spaces are dropped.
            // NativeAdLoadTask then rejects such an id as blank with NO_DATA_TO_LOAD_AD, so an id
            // of "  " fails there rather than here.
            val unitId = adUnit.adUnitId?.trim() ?: ""
            val priority = adUnit.adPriority ?: 0
            AdEventTracker.trackPreloadStart(loader, startTime, priority, unitId, placement)
            val context = SdkInitializer.getAppContext()
            if (context == null) {
                val errorCode = IKSdkErrorCode.CONTEXT_NOT_VALID
                // No request is made without a context. The logged message is the value that
                // AdErrorFactory.createError returns after it is given the listener, the ad format
                // and the error.
                logStep(
                    loader,
                    AdErrorFactory.createError(
                        listener,
                        loader.adFormat(),
                        IKAdError(errorCode),
                        "loadCoreAd ",
                        errorCode
                    )
                )
            } else {
                ConditionEvaluator.launchOnDispatcher(
                    scope,
                    Dispatchers.IO,
                    {
                        NativeAdLoadTask(unitId,listener,loader,skipCacheCheck,adUnit,context,startTime,priority,placement,cacheSize,scope).run()
                    },
                )
            }
        }
    }
}
