/*
 * Coordinates Firebase Remote Config for the SDK: loads bundled XML defaults into a backup ad
 * store, triggers repository fetches, and caches every config value as IKRmConfigValue.
 * getRemoteData starts default loading and a fetch side by side. checkForUpdates fetches only
 * after the app version code changes. fetchRemoteConfig fills the value cache once under a mutex,
 * then calls back. applyDefaults installs the XML defaults and fetch limits on the Firebase
 * instance itself. Shared state is the value cache, lastFetchTime and failListener.
 */
package com.dortalor.sdk.ik_sdk.config

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.dortalor.android.sdk.data.dto.pub.IKError
import com.dortalor.android.firebase_sdk.IKRmConfigValue
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.sdk.ik_sdk.db.AdConfigService
import com.dortalor.sdk.ik_sdk.listener.LifecycleHandler
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import com.dortalor.sdk.ik_sdk.startup.ActivityProvider
import com.dortalor.sdk.ik_sdk.storage.ReadStringPref
import com.dortalor.sdk.ik_sdk.storage.WriteStringPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

object RemoteConfigManager2 {

    private val repository = LoggerProvider.repository
    /**
     * Resolved on first read of remoteConfig; the source may yield null.
     */
    internal val remoteConfigLazy = lazy { repository.source.remoteConfig }
    val remoteConfig: FirebaseRemoteConfig? by remoteConfigLazy
    /**
     * fetchAndStore fills this only while it is empty, so once filled, later calls return the same
     * values.
     */
    internal val remoteDataCache = ConcurrentHashMap<String, IKRmConfigValue>()
    internal val localStorageLazy = lazy { AdConfigService }
    val localStorage: AdConfigService by localStorageLazy

    /**
     * Every launch here overrides the Main dispatcher with Default or IO. SupervisorJob keeps one
     * failed child from cancelling the others.
     */
    private val scope =
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Guards the empty-check and fill in fetchAndStore, so concurrent callers cannot both call
     * getAll and fill the cache.
     */
    internal val mutex = Mutex()
    private val fallbackConfig = AFComparator2()

    var failListener: LifecycleHandler? = null
    /**
     * Epoch millis, set just before each fetch attempt whether or not the attempt succeeds.
     */
    var lastFetchTime: Long = 0
    var lastCheckTime: Long = 0
    var ready = false

    // Saves the current version code and reports whether it differs from the stored one.
    suspend fun isVersionChanged(): Boolean {
        val currentVersion = PremiumChecker.getVersionCode(ActivityProvider.appContext).toString()
        val oldVersion = withContext(Dispatchers.IO, ReadStringPref("key_current_version_code"))
        // The new code is stored only on a mismatch, so the next call returns false until the
        // version changes again.
        if (oldVersion != currentVersion) {
            withContext(Dispatchers.IO, WriteStringPref("key_current_version_code", currentVersion))
            return true
        }
        return false
    }

    fun logTagged(tag: String, message: () -> String) {
        // The message lambda stays unevaluated here; formatLog and message run only if Logger
        // invokes the builder.
        Logger.logSdk("remoteData") { formatLog(tag, message) }
    }

    fun logMessage(source: String, message: () -> String) {
        logTagged(source) { message() }
    }

    private fun formatLog(source: String, payload: () -> Any?): String {
        return "$source:${payload()}"
    }

    fun fetchRemoteConfig(callback: (() -> Unit)?) {
        logTagged("getDataRemoteConfig") { "start" }
        // The callback runs on the Default dispatcher after the cache is filled, not on the main
        // thread.
        scope.launchWithSupervisorJob(Dispatchers.Default) {
            fetchAndStore()
            callback?.invoke()
        }
    }

    fun checkForUpdates() {
        logTagged("checkUpdateRemoteConfig") { "start" }
        scope.launchWithSupervisorJob(Dispatchers.Default) {
            // Without a version change this does nothing beyond logging.
            if (isVersionChanged()) {
                fetchRemoteData()
            }
        }
    }

    fun getRemoteData(context: Context) {
        logTagged("getRemoteData") { "start run" }
        scope.launchWithSupervisorJob(Dispatchers.IO) {
            initDefaultConfig(context)
        }
        // Runs independently of the defaults coroutine above, so neither waits for the other.
        scope.launch(Dispatchers.IO) {
            fetchRemoteData()
        }
    }

    private suspend fun initDefaultConfig(context: Context) {
        logTagged("getDefaultXml") { "getDataCache start" }
        // The defaults resource is read on IO and wrapped as a JSONObject. The Result from load is
        // discarded, so its failures are not reported here.
        val defaultJson = withContext(Dispatchers.IO) {
            JSONObject(DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_defaults))
        }
        withContext(Dispatchers.Default) {
            DefaultConfigLoader(defaultJson).load()
        }
    }

    private suspend fun fetchRemoteData() {
        logTagged("getRemoteData") { "start" }
        try {
            // Recorded before the fetch, so it marks the attempt even if setFallback or fetch
            // throws.
            lastFetchTime = System.currentTimeMillis()
            repository.setFallback(fallbackConfig)
            repository.fetch()
        } catch (e: Throwable) {
            logTagged("getRemoteData") { "onFailure" }
            failListener?.onFail(IKError(e))
        }
    }

    fun applyDefaults() {
        repository.source.remoteConfig?.setDefaultsAsync(R.xml.remote_config_defaults)
        repository.source.remoteConfig?.setConfigSettingsAsync(
            remoteConfigSettings {
                applyFetchSettings(this)
            }
        )
    }

    private fun applyFetchSettings(builder: FirebaseRemoteConfigSettings.Builder) {
        // Fetched values may be reused for up to 300 seconds, and each fetch gives up after 30
        // seconds.
        builder.minimumFetchIntervalInSeconds = 5 * 60L
        builder.fetchTimeoutInSeconds = 30
    }

    internal suspend fun fetchAndStore(): HashMap<String, IKRmConfigValue> {
        // The finally block releases the mutex even when getAll throws.
        mutex.lock()
        try {
            if (remoteDataCache.isEmpty()) {
                val rawValues = repository.source.getAll()
                rawValues.map { (key, value) ->
                    key to IKRmConfigValue(value)
                }.toMap().let {
                    remoteDataCache.putAll(it)
                }
            }
            // A copy is returned, so callers cannot change the shared cache. For example, two
            // calls that start with an empty cache run getAll once, and the second call only
            // copies the result.
            return HashMap(remoteDataCache)
        } finally {
            mutex.unlock()
        }
    }

}
