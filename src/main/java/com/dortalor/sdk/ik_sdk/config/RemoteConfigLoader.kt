/*
 * Rebuilds the in-memory remote config at startup. It reloads the default XML when
 * RemoteConfigManager2 reports a version change and restores the cached remote data from the
 * "remote_config_data" preference. It then reads "remote_version" for logging and for a Firebase
 * Analytics user property. Each restore step sits in its own runCatching, so one failing does not
 * stop the next. Exceptions escaping those, such as from loading the XML, are logged and passed to
 * the fail listener.
 */
package com.dortalor.sdk.ik_sdk.config

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.data.dto.pub.IKError
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator
import com.dortalor.sdk.ik_sdk.storage.ReadStringPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class RemoteConfigLoader(private val context: Context?) {

    @Suppress("TooGenericExceptionCaught")
    suspend fun run() {
        try {
            val c = context
            if (c != null && RemoteConfigManager2.isVersionChanged()) {
                RemoteConfigManager2.loadDefaultXml(c)
            }
            runCatching {
                val mapType = object : TypeToken<HashMap<String, Any>>() {}.type
                val older: String =
                    withContext(Dispatchers.IO, ReadStringPref("remote_config_data", null))

                // A blank stored string keeps whatever remoteData already holds.
                if (!older.isBlank()) {
                    // Clearing and refilling while holding savedLock means other code taking the
                    // same lock never sees the cache half replaced, and a parse failure yields
                    // null and leaves the old contents.
                    RemoteConfigManager2.savedLock.withLock {
                        val newData = runCatching {
                            Gson().fromJson<HashMap<String, Any>>(older, mapType)
                        }.getOrNull()
                        if (newData != null) {
                            val cache = RemoteConfigManager2.remoteData
                            cache.clear()
                            cache.putAll(newData)
                        }
                    }
                }
            }

            RemoteConfigManager2.logTagged("getRemoteData") { describeCacheMiss() }

            runCatching {
                val remoteVersion: String =
                    withContext(Dispatchers.IO, ReadStringPref("remote_version", null))
                RemoteConfigManager2.logTagged("getRemoteData") { describeRemoteVersion(remoteVersion) }

                // Without a context the version is only logged.
                if (c != null) {
                    FirebaseAnalytics.getInstance(c).setUserProperty("remote_version", remoteVersion)
                }
            }

            RemoteConfigManager2.logTagged("getRemoteData") { describeRemoteConfig() }
        } catch (e: Exception) {
            RemoteConfigManager2.logTagged("getRemoteData") { describeException(e) }
            // failListener may be null, in which case the error is only logged.
            RemoteConfigManager2.failListener?.onFail(IKError(e))
        }
    }

    companion object {
        fun describeCacheMiss(): String =
            "dataHasCache=false"

        fun describeRemoteVersion(remoteVersion: String?): String =
            "remoteVersion=$remoteVersion"

        fun describeRemoteConfig(): String =
            "remoteConfigData=${ConditionEvaluator.describeFilled(!RemoteConfigManager2.getRemoteDataCache().isEmpty())}"

        fun describeException(e: Exception): String = "Exception=${e.message}"
    }
}
