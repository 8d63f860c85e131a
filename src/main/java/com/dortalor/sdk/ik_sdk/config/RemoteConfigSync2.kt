/*
 * Runs one remote config sync. It records the raw update_app_config value, applies a 30-second
 * rate limit keyed on RemoteConfigManager2.lastCheckTime, and then passes each section loader and
 * saver to c0.f. It also writes two preference values read straight from FirebaseRemoteConfig. The
 * handles are waited on in a fixed order, and onComplete sits between the core group and the
 * ad-format loaders. Because lastCheckTime is shared across calls, any call made within the window
 * skips every loader.
 */
package com.dortalor.sdk.ik_sdk.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dortalor.sdk.ik_sdk.startup2.AdapterRegistry
import com.dortalor.sdk.ik_sdk.storage.WriteBooleanPref
import com.dortalor.sdk.ik_sdk.storage.WriteStringPref
import kotlinx.coroutines.CoroutineScope
import com.ralrono.cu.c0
import com.ralrono.cu.l0
import com.ralrono.ju.c
import com.ralrono.zt.j

/**
 * Reads the remote config values and runs the section loaders in parallel, then waits for all of them.
 * [onComplete] is called once the core sections are done, or right away when the fetch is rate limited.
 */
internal class RemoteConfigSync2(
    private val onComplete: (() -> Unit)?
) {

    suspend fun execute(scope: CoroutineScope) {
        // A failure here is swallowed, and pendingKey then keeps its previous value.
        runCatching {
            val configData = AdapterRegistry.firstAdapter
            val remoteConfig: FirebaseRemoteConfig? = RemoteConfigManager2.remoteConfigLazy.value
            // A null remote config stores an empty string as pendingKey.
            val cmpRaw: String = remoteConfig?.getString("update_app_config").orEmpty()
            AdapterRegistry.pendingKey = cmpRaw
        }

        // This saver is set up before the rate-limit check, so it is included even on the
        // early-return path.
        val cmpRequestJob = c0.f(scope, l0.a, { CmpRequestConfigSaver() }, 2)

        // Skip the full fetch when the previous one started less than 30 seconds ago.
        val lastGetConfigAt: Long = RemoteConfigManager2.lastCheckTime
        // For example, lastCheckTime 1000 and now 20000 give a difference of 19000, which is below
        // 30000, so the sync is skipped.
        if (System.currentTimeMillis() - lastGetConfigAt < 30000L) {
            RemoteConfigManager2.logTagged(
                tag = "getDataRemoteConfig",
                message = { describeService() },
            )
            c0.j(500L)
            // The callback still fires on this early path, so callers are notified whether or not
            // the sync runs.
            onComplete?.invoke()
            return
        }

        // The timestamp is set before any loader starts, so a second call arriving while this one
        // is still running takes the early return.
        RemoteConfigManager2.lastCheckTime = System.currentTimeMillis()
        val remoteConfigSyncJob = c0.f(scope, l0.a, { RemoteConfigSync.sync() }, 2)
        val interLoaderJob = c0.f(scope, null, { ProdInterLoader.load() }, 3)
        val rewardLoaderJob = c0.f(scope, null, { ProdRewardLoader().load() }, 3)
        val openLoaderJob = c0.f(scope, null, { ProdOpenLoader().load() }, 3)
        val widgetLoaderJob = c0.f(scope, null, { ProdWidgetLoader().load() }, 3)
        val hp5LoaderJob = c0.f(scope, null, { Hp5Loader.load() }, 3)
        val purchaseIgnoreJob = c0.f(scope, l0.a, { PurchaseIgnoreLoader().load() }, 2)

        runCatching {
            val remoteConfig: FirebaseRemoteConfig? = RemoteConfigManager2.remoteConfigLazy.value
            // A missing remote config writes false rather than skipping the write.
            val loadingNclEnabled: Boolean = remoteConfig?.getBoolean("enable_loadingNCL") ?: false
            c0.D(WriteBooleanPref("enable_loadingNCL", loadingNclEnabled, null), c.c)
        }

        val otherConfigJob = c0.f(scope, l0.a, { OtherConfigLoader2() }, 2)
        val cacheSaverJob = c0.f(scope, l0.a, { CacheConfigSaver2() }, 2)
        val remoteVersionSaverJob = c0.f(scope, l0.a, { RemoteVersionSaver() }, 2)

        // The mediation config is stored under its own key when it is not blank.
        runCatching {
            val remoteConfig: FirebaseRemoteConfig? = RemoteConfigManager2.remoteConfigLazy.value
            val adMediationConfig: String = remoteConfig?.getString("max_mediation_config").orEmpty()
            if (!j.I(adMediationConfig)) {
                c0.D(WriteStringPref("aws_mediation_config", adMediationConfig, null), c.c)
            }
        }

        val adjustThresholdJob = c0.f(scope, null, { AdjustThresholdLoader().load() }, 3)
        cmpRequestJob.g()
        remoteVersionSaverJob.g()
        remoteConfigSyncJob.g()
        purchaseIgnoreJob.g()
        otherConfigJob.g()
        // This fires after the five handles above have been waited on, so the ad-format, cache and
        // threshold loaders may still be unfinished.
        onComplete?.invoke()
        cacheSaverJob.g()
        adjustThresholdJob.g()
        interLoaderJob.g()
        openLoaderJob.g()
        rewardLoaderJob.g()
        widgetLoaderJob.g()
        hp5LoaderJob.g()
        // This is reached only after every handle above has been waited on.
        RemoteConfigManager2.logTagged(
            tag = "getDataRemoteConfig",
            message = { describeOnDone() },
        )
    }

    companion object {
        private fun describeService(): String = "LastTimeGetConfig block"
        private fun describeOnDone(): String = "on done"
    }
}
