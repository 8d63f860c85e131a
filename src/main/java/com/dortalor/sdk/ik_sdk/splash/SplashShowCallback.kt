/*
 * Receives ad flow events and turns them into calls on the shared references that splashLoadLambda
 * built. Each event invokes its own callback and then nulls it together with the ones it makes
 * irrelevant, so a later event cannot replay them. Dismiss and show failure also reset
 * SdkManager.initialized, and dismiss cancels the timer job.
 */
package com.dortalor.sdk.ik_sdk.splash

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdsFlowListener
import com.dortalor.sdk.ik_sdk.startup.SdkManager
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import com.app.callbacks2.AdShowCallback
import com.shaded.config.AdConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

internal class SplashShowCallback(
    private val showFailCallback: Ref.ObjectRef<((IKAdError) -> Unit)?>,
    private val loadFailCallback: Ref.ObjectRef<((Int, String) -> Unit)?>,
    private val pendingCallback: Ref.ObjectRef<(() -> Unit)?>,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val listener: AdShowCallback?,
) : AdsFlowListener {
    /**
     * Clearing showFailCallback here means a later show failure no longer reaches the caller's
     * error callback.
     */
    override fun onLoadFail(code: Int, format: String) {
        loadFailCallback.element?.invoke(code, format)
        loadFailCallback.element = null
        showFailCallback.element = null
        if (AdConfig.rewardEnabled) {
            AdEventsManager.coroutineScope.launchWithSupervisorJob { pendingCallback.element?.invoke() }
        }
    }

    /**
     * Nulling pendingCallback first keeps a queued timeout block from reporting after the dismiss.
     */
    override fun onAdsDismiss() {
        SdkManager.initialized = false
        showFailCallback.element = null
        pendingCallback.element = null
        AdEventsManager.coroutineScope.launchWithSupervisorJob(Dispatchers.Main) { listener?.onAdsDismiss() }
        jobRef.element?.cancel()
    }

    /**
     * The error is passed on before the reference is cleared, so the caller receives it exactly
     * once.
     */
    override fun onAdsShowFail(error: IKAdError) {
        showFailCallback.element?.invoke(error)
        loadFailCallback.element = null
        showFailCallback.element = null
        SdkManager.initialized = false
    }
}
