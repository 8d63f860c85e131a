/*
 * Works out, on the default dispatcher, whether the installed app is below the minimum version an
 * update config demands, and logs the outcome. The config JSON comes from the registry's pending
 * key or, if that is blank, from a fresh remote config fetch; it is parsed into UpdateAppDto and
 * its minimum version code is compared with the app's own.
 */
package com.dortalor.sdk.ik_sdk.startup2

import com.dortalor.android.sdk.data.dto.pub.UpdateAppDto
import com.dortalor.sdk.ik_sdk.config.RemoteConfigManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class CheckUpdateRunner(
    private val host: SdkLogger,
    private val listener: com.ralrono.of.c?,
) {
    companion object {
        internal fun startLogMessage() = "start run"

        internal fun errorLogMessage(e: Exception): String =
            "error ${e.message}"

        internal fun hasUpdateMessage(hasUpdate: Boolean): String =
            "hasUpdate $hasUpdate"
    }

    suspend fun run() {
        val hasUpdate = withContext(Dispatchers.Default) {
            host.showLogD("checkUpdateApp") {
                startLogMessage()
            }

            // Malformed JSON and other exceptions land in the outer catch, which logs them and
            // yields false.
            try {
                var versionCode = AdapterRegistry.pendingKey
                if (versionCode.isBlank()) {
                    // A failed remote fetch leaves the value blank, so no update is reported
                    runCatching {
                        versionCode = RemoteConfigManager2.fetchAndStore()["update_app_config"]?.`string` ?: ""
                    }
                }

                if (!versionCode.isBlank()) {
                    val updateAppDto =
                        com.google.gson.Gson().fromJson(versionCode, UpdateAppDto::class.java)
                    try {
                        val currentVersionCode =
                            com.dortalor.sdk.ik_sdk.startup.PremiumChecker.getVersionCode(com.dortalor.sdk.ik_sdk.startup2.SdkInitializer.getAppContext())
                                .toLong()
                        // Strictly greater: minimum 120 against installed 115 gives true, while
                        // 115 against 115 gives false.
                        if (updateAppDto.getMinVersionCode() > currentVersionCode) {
                            return@withContext true
                        }
                    } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
                false
            } catch (e: Exception) {
                host.showLogD("checkUpdateApp") {
                    errorLogMessage(e)
                }
                false
            }
        }
        host.showLogD("checkUpdateApp") {
            hasUpdateMessage(hasUpdate)
        }
    }
}
