/*
 * Carries a loaded native ad to an optional callback; deliver forwards it only when the callback
 * is non-null.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.app.callbacks2.AdLoadWithResultCallback
import com.dortalor.pdf.reader.deferred.NativeLoadedAd

internal class AdLoadedNotifier(
    private val listener: AdLoadWithResultCallback?,
    private val loadedAd: NativeLoadedAd
) {
    fun deliver() {
        listener?.onAdLoaded(loadedAd)
    }
}
