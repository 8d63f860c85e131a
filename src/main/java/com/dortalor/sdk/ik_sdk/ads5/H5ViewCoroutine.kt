/*
 * Runs InterAdH5Block on the owner's current adView, skipping it when that view is null.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.ralrono.screenad.ScreenAdManager
import com.dortalor.sdk.ik_sdk.h5.InterAdH5Block
import kotlinx.coroutines.coroutineScope

internal suspend fun H5ViewCoroutine(owner: ScreenAdManager) {
    val view = owner.adView
    if (view != null) {
        // coroutineScope makes this function return only after every child started inside the
        // block finishes.
        coroutineScope { InterAdH5Block(view) }
    }
}
