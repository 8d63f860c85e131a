/*
 * Builds a coroutine block that, when launched, reports the given load error to the dispatcher's
 * onAdLoadFail.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.CoroutineScope

internal fun loadFailNotifier(
    callback: AdLoadDispatcher,
    error: IKAdError,
): suspend CoroutineScope.() -> Unit = {
    callback.onAdLoadFail(error)
}
