/*
 * Passes a loaded native ad to one of four handlers chosen by adapterType, along with the context
 * and the shared object reference given at construction. Any value other than 0, 1 or 2 goes to
 * the last handler.
 */
package com.ralrono.callbacks

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.sdk.ik_sdk.adloader.k0
import com.dortalor.sdk.ik_sdk.adloader.r0
import com.dortalor.sdk.ik_sdk.ads7.l0
import com.dortalor.sdk.ik_sdk.ads7.s0
import kotlin.jvm.internal.Ref

/**
 * Native ad loaded listener dispatching on [adapterType].
 */
class NativeAdLoadListener(val device: Context, val notificationIdp: Ref.ObjectRef<Any?>, val adapterType: Int) :
    NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        when (adapterType) {
            0 -> { k0.a(device, notificationIdp, ad) }
            1 -> { r0.a(device, notificationIdp, ad) }
            2 -> { l0.a(device, notificationIdp, ad) }
            else -> { s0.a(device, notificationIdp, ad) }
        }
    }
}
