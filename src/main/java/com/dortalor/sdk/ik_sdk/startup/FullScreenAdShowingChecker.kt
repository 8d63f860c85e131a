package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.sdk.ik_sdk.controller.state.AdControllerState
import com.dortalor.sdk.ik_sdk.fullscreen.state.FullScreenState
import com.dortalor.sdk.ik_sdk.interstitial.state.InterstitialState
import com.ralrono.zt.z

/**
 * Checks whether a full-screen ad is showing: either one of the ad
 * controllers reports it, or the current activity's class name matches
 * one of the known ad activity names.
 *
 */
internal class FullScreenAdShowingChecker(private val logger: (String) -> Unit) {

    suspend operator fun invoke(): Boolean {
        val activity = runCatching { NetworkState.currentActivity() }.getOrNull()
        logger("isFullScreenAdShowing:containAdsActivity name=$activity")
        // With no current activity the result is false even if a controller reports showing.
        if (activity == null) return false
        // Controller flags are checked first, so the name scan runs only when none reports
        // showing.
        val fullScreenAdShowing = FullScreenState.isShowing()
                || AdControllerState.isShowing()
                || InterstitialState.isShowing()
        logger("isFullScreenAdShowing:controllerAdShowing=$fullScreenAdShowing")
        if (fullScreenAdShowing) return true
        var fullScreenActivity = false
        val iterator = TopicRegistry.getAdActivityNames().iterator()
        while (iterator.hasNext()) {
            // a failing or missing entry ends the scan
            val name = runCatching { iterator.next() }.getOrNull() ?: break
            // Matched against the fully qualified class name, not the simple name.
            if (activity.javaClass.name.z(name, true)) {
                fullScreenActivity = true
                break
            }
        }
        logger("isFullScreenAdShowing:activityFound=$fullScreenActivity")
        return fullScreenActivity
    }
}
