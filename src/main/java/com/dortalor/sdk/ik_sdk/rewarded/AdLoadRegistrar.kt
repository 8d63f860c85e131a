package com.dortalor.sdk.ik_sdk.rewarded

import com.core.manager.AdManager
import com.dortalor.ads.reward.RewardAdManager

internal class AdLoadRegistrar(
    private val adLoader: AdManager,
    private val adListener: RewardAdManager,
) {
    fun register() {
        // Each call builds a fresh DestroyObserver holding both managers and registers it.
        adLoader.addObserver(DestroyObserver(adListener, adLoader))
    }
}
