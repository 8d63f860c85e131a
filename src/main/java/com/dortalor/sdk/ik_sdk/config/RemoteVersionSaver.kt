/*
 * Stores the remote_version string locally, then sets it as a Firebase Analytics user property; an
 * exception from either step is returned in the Result.
 */
package com.dortalor.sdk.ik_sdk.config

import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import com.dortalor.sdk.ik_sdk.storage.WriteStringPref
import com.ralrono.zt.j
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves `remote_version` from Remote Config and sets it as a Firebase Analytics user property.
 */
object RemoteVersionSaver {

    suspend operator fun invoke(): Result<Unit> = runCatching {
        val remoteVersion = RemoteConfigManager2.remoteConfigLazy.value?.getString("remote_version").orEmpty()
        if (j.I(remoteVersion)) return@runCatching

        withContext(Dispatchers.IO) {
            WriteStringPref("remote_version", remoteVersion)
        }

        // Without an app context, the user property is skipped, but the preference has already
        // been written.
        SdkInitializer.appContext?.let { ctx ->
            val firebase = FirebaseAnalytics.getInstance(ctx)
            firebase.setUserProperty("remote_version", remoteVersion)
        }
    }
}
