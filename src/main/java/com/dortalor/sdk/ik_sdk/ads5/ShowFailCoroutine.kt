/*
 * Captures activity, screen, error and listener so AdRepository.showCustomAd can run later as a
 * suspending call inside a launched coroutine.
 */
package com.dortalor.sdk.ik_sdk.ads5

import android.app.Activity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3

class ShowFailCoroutine(
    private val activity: Activity,
    private val screen: String,
    private val error: IKAdError,
    private val listener: AdEventListener3
) {
    suspend operator fun invoke() {
        AdRepository.showCustomAd(activity, screen, error, listener)
    }
}
