/*
 * Turns AdLoadCallback2 results into AdLoadListener2 calls made on behalf of provider. On success
 * it wraps the NativeAd with buildLoadedAd and stores the wrapper in loadedAdRef, where other
 * holders of that reference can see it. callbackRef is cleared after the first result, so the
 * listener hears only one of onError or onSuccess.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class LoadCallbackAdapter(
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val provider: AdMobCoreLoader,
    private val adPriority: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<AdLoadListener2?>,
    private val scope: CoroutineScope,
    private val screen: String
) : AdLoadCallback2 {

    override fun onError(error: IKAdError) {
        callbackRef.element?.onError(provider, error, screen)
        callbackRef.element = null
    }

    override fun onSuccess(result: Any) {
        // result must be a NativeAd, or the cast throws. The wrapper is stored in the shared
        // reference before the listener is notified.
        loadedAdRef.element = provider.buildLoadedAd(adPriority, result as NativeAd, adUnit)
        // The wrapper is read back from the shared reference; the final argument is always null
        // here.
        callbackRef.element?.onSuccess(provider, scope, loadedAdRef.element, screen, null)
        callbackRef.element = null
    }
}
