/*
 * Forwards the result of a backup ad load to a publisher callback kept in a shared Ref holder. On
 * either failure or success it notifies whatever callback the holder has, clears the tracker's
 * loading flag and then nulls the holder, so a later event through the same holder has nothing to
 * notify.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.app.callbacks2.AdLoadCallback
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class BackupAdCallback(
    private val host: AdEventTracker,
    private val holder: Ref.ObjectRef<AdLoadCallback?>,
    private val scope: CoroutineScope
) : AdLoadListener {

    override fun onAdFailedToLoad(adNetwork: String, error: IKAdError) {
        host.logError("loadBackupAd onAdFailedToLoad $error")
        holder.element?.onAdLoadFail(error)
        host.setLoading(false)
        holder.element = null
    }

    override fun onAdLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd) {
        host.log("loadBackupAd onAdLoaded")
        holder.element?.onAdLoaded()
        // Loaded-ad handling is launched in scope rather than awaited, so setLoading(false) and
        // clearing the holder may happen before handleLoadedAd finishes.
        scope.launch(com.ralrono.cu.c0.d()) {
            val wrappedLambda = DelegatingSuspendLambda(AdLoadedLambda(host, ad))
            wrappedLambda(this)
        }
        host.setLoading(false)
        holder.element = null
    }
}
