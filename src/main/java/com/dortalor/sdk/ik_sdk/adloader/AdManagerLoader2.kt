/*
 * Loads Ad Manager native ads for the SDK. Each load is tracked first and then refused early, with
 * an error to the listener, when no app context exists, when the unit id is blank, or, outside
 * reloads, when a usable ad is already cached. Otherwise it wires three shared references: the
 * per-load listener wrapper, the resulting loaded ad, and a one-shot callback reached by both the
 * native-ad listener and AdManagerListener. It then sends the request and reports the start.
 * Results arrive through those references, and each is cleared after its first use.
 */
package com.dortalor.sdk.ik_sdk.adloader

import android.content.Context
import android.os.Bundle
import com.common.errors.AdErrorFactory
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import com.dortalor.sdk.ik_sdk.loader2.BaseAdLoader2
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

public class AdManagerLoader2(
) : BaseAdLoader2(adNetwork = AdNetwork.AD_MANAGER) {
    /**
     * Delegates to the companion's loadCoreAdSuspend with this instance as the loader.
     */
    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        adType: String,
        loadMode: String,
        position: Int,
        isReloadAd: Boolean,
        adLoadListener: AdLoadListener,
    ) {
        loadCoreAdSuspend(
            loader = this,
            scope = scope,
            adUnit = adUnit,
            adType = adType,
            position = position,
            isReloadAd = isReloadAd,
            adLoadListener = adLoadListener
        )
    }

    companion object {
        suspend fun loadCoreAdSuspend(
            loader: AdManagerLoader2,
            scope: CoroutineScope,
            adUnit: IKAdUnitDto,
            adType: String,
            position: Int,
            isReloadAd: Boolean,
            adLoadListener: AdLoadListener,
        ) {
            loader.log("loadCoreAd pre start")
            // Shared by trackPreStart and trackStart so both events carry one timestamp.
            val startTime = System.currentTimeMillis()
            // Trims the unit id, and a null id becomes empty. For example, " abc " gives "abc",
            // while null falls to the blank check below and fails with NO_DATA_TO_LOAD_AD.
            val placement = adUnit.adUnitId?.trim() ?: ""
            // Recorded before any guard, so loads refused below are still tracked as pre-started.
            AdEventTracker.trackPreStart(
                loader = loader,
                startTime = startTime,
                adPriority = adUnit.adPriority ?: 0,
                adUnitId = placement,
                adType = adType
            )
            // Without an application context the load stops after logging and notifying the
            // listener.
            val context = SdkInitializer.appContext ?: run {
                val error = IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID)
                loader.log(
                    AdErrorFactory.buildErrorMessage(
                        unitId = adLoadListener,
                        adTag = loader.getAdTag(),
                        adError = error,
                        namePosition = "loadCoreAd ",
                        errorCode = IKSdkErrorCode.CONTEXT_NOT_VALID
                    )
                )
                adLoadListener.notifyError(
                    tag = loader.getAdTag(), error = error
                )
                return
            }
            if (placement.isBlank()) {
                val error = IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
                adLoadListener.notifyError(
                    tag = loader.getAdTag(), error = error
                )
                loader.log("loadCoreAd unit empty")
                return
            }
            // A reload skips the check for an already cached ad
            if (!isReloadAd && loader.isAdReady(
                    adPriority = adUnit.adPriority ?: 0,
                    cacheSize = adUnit.cacheSize ?: 0,
                    maxTimeExpire = 8
                )
            ) {
                val error = IKAdError(IKSdkErrorCode.READY_CURRENT_AD)
                adLoadListener.notifyError(
                    tag = loader.getAdTag(), error = error
                )
                loader.log("loadCoreAd an ad ready")
                return
            }
            loader.log("loadCoreAd start")

            // Held in a reference so NativeAdCallback can drop it after the first result. The
            // final notifyStarted call reads the same holder, and the safe call makes it a no-op
            // once the holder is cleared.
            val adLoadCallbackRef = Ref.ObjectRef<AdLoadListener2?>()
            adLoadCallbackRef.element = AdLoadListener2(
                tag = loader.getAdTag(), adUnitDto = adUnit, listener = adLoadListener
            )

            // Written by NativeAdCallback when an ad arrives, and read by AdManagerListener for
            // click and impression events.
            val loadedAdRef = Ref.ObjectRef<IKSdkBaseLoadedAd?>()
            // Shared by the native-ad listener (success) and AdManagerListener (failure). Each
            // nulls it after use, so whichever fires first is the only outcome passed on to
            // NativeAdCallback.
            val adLoadCallbackRef2 = Ref.ObjectRef<AdLoadCallback2?>()
            adLoadCallbackRef2.element = NativeAdCallback(
                resultRef = loadedAdRef,
                adLoader = loader,
                position = position,
                adUnit = adUnit,
                callbackRef = adLoadCallbackRef,
                scope = scope,
                adUnitId = adType
            )
            // The builder targets the trimmed placement, not the raw unit id.
            val builder = AdLoader.Builder(
                context, placement
            )
            builder.forNativeAd(NativeAdLoadListener(
                context = context, callbackRef = adLoadCallbackRef2
            ))
            builder.withNativeAdOptions(
                NativeAdOptions.Builder().setAdChoicesPlacement(2)
                    .build()
            )
            // Failure events reach the same one-shot callback reference as native-ad successes.
            val adLoader = builder.withAdListener(AdManagerListener(
                adLoader = loader,
                failureCallbackRef = adLoadCallbackRef2,
                loadedAdRef = loadedAdRef
            )).build()
            AdEventTracker.trackStart(
                loader = loader,
                startTime = startTime,
                adPriority = adUnit.adPriority ?: 0,
                adUnitId = placement,
                adType = adType
            )
            // Sends a default request with no custom targeting; outcomes come back through the
            // listeners built above.
            adLoader.loadAd(AdManagerAdRequest.Builder().build())
            adLoadCallbackRef.element?.notifyStarted(
                ironSourceLoader = loader, tag = adType
            )
        }

        /**
         * Builds the success listener, which records mediation details and then hands the ad once
         * to the callback in callbackRef.
         */
        private fun NativeAdLoadListener(
            context: Context?,
            callbackRef: Ref.ObjectRef<AdLoadCallback2?>
        ): NativeAd.OnNativeAdLoadedListener {
            return NativeAd.OnNativeAdLoadedListener { unifiedNativeAd ->
                val responseInfo = unifiedNativeAd.responseInfo

                val extras: Bundle? = responseInfo?.responseExtras

                // Reports the mediation group and its A/B variant as a user property
                if (context != null && extras != null) {
                    // Nothing is reported unless the response names a mediation group. The group
                    // name becomes the property key and the variant its value, which may be null.
                    val groupName = extras.getString("mediation_group_name")
                    if (groupName != null) {
                        val groupId = extras.getString("mediation_ab_test_variant")
                        FirebaseAnalytics.getInstance(context)
                            .setUserProperty(groupName, groupId)
                    }
                }

                // After delivery the reference is cleared, so a later failure event finds nothing
                // to call.
                callbackRef.element?.onLoadSucceeded(unifiedNativeAd)
                callbackRef.element = null
            }
        }

        /**
         * Logging entry point used by AdManagerListener for failure messages.
         */
        fun logMessage(loader: AdManagerLoader2, message: String) {
            loader.log(message)
        }
    }
}
