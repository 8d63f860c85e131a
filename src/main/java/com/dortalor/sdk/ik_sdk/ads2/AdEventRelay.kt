/*
 * Relays an ad's close and failure events to callbacks held in shared Ref holders, and ignores
 * shown, click, reward and start events.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import kotlin.jvm.internal.Ref

internal class AdEventRelay(
    private val closeCallback: Ref.ObjectRef<(() -> Unit)?>,
    private val errorCallback: Ref.ObjectRef<((IKAdError) -> Unit)?>
) : AdEventListener {
    override fun onAdShown(adNetwork: String) {}

    override fun onAdClicked(adNetwork: String) {}

    override fun onAdClosed(adNetwork: String) {
        // The callback is invoked and then cleared, so only the first close reaches it and later
        // closes find null.
        closeCallback.element?.invoke()
        closeCallback.element = null
    }

    override fun onAdFailed(adNetwork: String, error: IKAdError) {
        errorCallback.element?.invoke(error)
        errorCallback.element = null
    }

    override fun onAdRewarded(adNetwork: String) {}

    override fun onAdStarted(adNetwork: String) {}
}
