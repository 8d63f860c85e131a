/*
 * Carries an ad load error to an optional callback; deliver forwards it only when the callback is
 * non-null.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.app.callbacks2.AdLoadWithResultCallback

internal class AdLoadFailNotifier(
    private val listener: AdLoadWithResultCallback?,
    private val error: IKAdError
) {
    fun deliver() {
        listener?.onAdLoadFail(error)
    }
}
