/*
 * Keeps a simple elapsed-seconds timer and a stored counter of external file opens, which decides
 * the result of ignoreSplashAds. ignoreSplashAds reads a JSON threshold and the stored count from
 * dataStore, so dataStore must be assigned first. While it is null, counts read as 0 and writes
 * are skipped.
 */
package com.dortalor.pdf.reader.presentation.remote_config

import androidx.annotation.Keep
import com.ralrono.preferences.SettingsMarker
import com.ralrono.preferences.PreferenceKeys
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
object CounterHelper {

    private var timeStart = 0L

    fun startCounter() {
        timeStart = System.currentTimeMillis()
    }

    /**
     * Reading this resets the start time, so pair each startCounter with one read. For example, a
     * start at 10000 ms and a read at 12500 ms gives 2 after integer division.
     */
    val timeCounter: Long
        get() {
            val diff = (System.currentTimeMillis() - timeStart) / 1000L
            timeStart = 0L
            return diff
        }

    /**
     * The work runs in a coroutine on the IO dispatcher, and each of the two branches resumes the
     * caller once.
     */
    suspend fun ignoreSplashAds(): Boolean = suspendCoroutine { continuation ->
        CoroutineScope(Dispatchers.IO).launch {
            // Empty or unparsable JSON gives the default threshold of 0, and so does a null
            // dataStore.
            val numberShowAds =
                dataStore?.getPreference(
                    PreferenceKeys.numberShowSplashAdsFromExternalKey,
                    ""
                )
                    ?.let { json ->
                        if (json.equals("", ignoreCase = true)) return@let ScriptAdsInApp()
                        try {
                            val dataType = ScriptAdsInAppTypeToken().type
                            val data: ScriptAdsInApp = Gson().fromJson(json, dataType)
                            data
                        } catch (e: Exception) {
                            ScriptAdsInApp()
                        }
                    }?.numberShowAdsSplashExternal ?: 0
            // With a threshold of 2: count 0 returns true and stores 1, count 1 returns true and
            // stores 2, and count 2 returns false and resets to 0. A threshold of 0 always returns
            // false.
            if (getOpenFileCount() >= numberShowAds) {
                resetOpenFileExternalCount()
                continuation.resume(false)
            } else {
                increaseOpenFileExternalCount()
                continuation.resume(true)
            }
        }
    }

    private suspend fun increaseOpenFileExternalCount() {
        val dataStore = dataStore ?: return
        dataStore.putPreference(
            PreferenceKeys.externalOpenCountKey,
            getOpenFileCount() + 1
        )
    }

    private suspend fun resetOpenFileExternalCount() {
        dataStore?.putPreference(PreferenceKeys.externalOpenCountKey, 0)
    }

    private suspend fun getOpenFileCount(): Int {
        return dataStore?.getPreference(PreferenceKeys.externalOpenCountKey, 0) ?: 0
    }

    var dataStore: SettingsMarker? = null
}
