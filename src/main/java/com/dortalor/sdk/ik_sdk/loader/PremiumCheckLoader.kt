/*
 * Guards ad loading for one screen. Loading stops with USER_PREMIUM when ads may not be shown, or
 * with NO_SCREEN_ID_AD when the loaded config has no adapters. Otherwise it runs AdLoadFlow on the
 * IO dispatcher. Each failure reports to the listener first, then logs.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.app.callbacks2.AdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PremiumCheckLoader(
    private val listener: AdLoadCallback,
    private val repository: AdRepository,
    private val screenId: String
) {
    companion object {
        private fun premiumFailMessage(): String = "fail USER_PREMIUM"
        private fun noScreenIdFailMessage(): String = "fail NO_SCREEN_ID_AD"
    }

    suspend fun load(scope: CoroutineScope) {
        if (!PremiumChecker.canShowAds()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            repository.log("loadAd") { premiumFailMessage() }
            return
        }
        // The config must be loaded before baseDto is read on the next line.
        repository.loadConfig()
        val screenAd = repository.baseDto
        // A null baseDto also counts as having no adapters.
        if (screenAd?.adapters.isNullOrEmpty()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            repository.log("loadAd") { noScreenIdFailMessage() }
            return
        }
        // withContext suspends until AdLoadFlow and its async init child both finish, because
        // `this` is the launch scope it passes in.
        withContext(Dispatchers.IO) {
            AdLoadFlow(repository, screenId, listener, scope).run(this)
        }
    }
}
