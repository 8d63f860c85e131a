package com.dortalor.sdk.ik_sdk.ads5

import com.sybelix.manager.AdManager
import com.ralrono.screenad.ScreenAdManager

/**
 * Ties adsManager to this AdManager through a LifecycleDestroyObserver.
 */
@Suppress("unused")
internal suspend fun AdManager.registerListener(adsManager: ScreenAdManager) =
    addObserver(LifecycleDestroyObserver(adsManager, this))
