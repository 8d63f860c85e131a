/*
 * Loads the ad controller, full-screen, preload and interstitial states in that order. It does
 * this only when IKUtils reports a Chinese device and ActivityProvider.pending is empty.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.android.sdk.utils.IKUtils
import com.dortalor.sdk.ik_sdk.controller.AdControllerState
import com.dortalor.sdk.ik_sdk.fullscreen.FullScreenState
import com.dortalor.sdk.ik_sdk.interstitial.InterstitialState
import com.dortalor.sdk.ik_sdk.preload.PreloadState

internal class InitSequenceLambda {
    public final suspend fun invoke() {
        // If one load throws, the loads after it are skipped.
        try {
            if (IKUtils.isChineseDevice() && ActivityProvider.pending.isEmpty()) {
                AdControllerState.load()
                FullScreenState.load()
                PreloadState.load()
                InterstitialState.load()
            }
        } catch (e: Throwable) {
            // Failures during this sequence are ignored
        }
    }
}
