package com.dortalor.sdk.ik_sdk.ads5

import com.ralrono.screenad.ScreenAdManager

class InterAdCleanupTask(private val owner: ScreenAdManager) {
    fun run() {
        owner.adView = null
        // Cancel before clearing, since once nulled the listener can no longer be reached.
        owner.adListener?.cancel()
        owner.adListener = null
    }
}
