/*
 * Runs the consent-gated ads start once: a stored flag short-circuits with a log, otherwise the
 * flag is saved and MobileAds is initialized.
 */
package com.dortalor.sdk.ik_sdk.startup2

import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class CmpInitFlow(private val host: SdkLogger) {
    companion object {
        internal fun cmpInitStartMessage() = "cmp init sdk start request =true"
    }
    suspend fun run() {
        val consent = withContext(Dispatchers.IO) {
            getBooleanPref("key_cmp_status", false)
        }
        if (consent) {
            host.showLogSdk("initializeMobileAdsSdk") { cmpInitStartMessage() }
            return
        }
        // The flag is written before initialization, so later runs return early even if no context
        // was available.
        withContext(Dispatchers.IO) {
            setBooleanPref("key_cmp_status", true)
        }
        withContext(Dispatchers.IO) {
            val ctx = com.dortalor.sdk.ik_sdk.startup2.SdkInitializer.getAppContext()
            if (ctx != null) MobileAds.initialize(ctx)
        }
    }
}
