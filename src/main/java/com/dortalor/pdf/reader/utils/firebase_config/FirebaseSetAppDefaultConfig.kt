/*
 * Ties the config_set_app_default remote key to SetAppDefaultConfigAdapter, with a no-argument
 * SetAppDefaultConfig as fallback.
 */
package com.dortalor.pdf.reader.utils.firebase_config

import com.app.ads2.AdLogger
import com.app.remoteconfig2.SetAppDefaultConfig

object FirebaseSetAppDefaultConfig : RemoteConfigEntry<SetAppDefaultConfig>(
    SetAppDefaultConfig::class.java, "config_set_app_default", SetAppDefaultConfigAdapter
) {

    override fun getDefaultValue(): SetAppDefaultConfig = SetAppDefaultConfig()

    /**
     * Reads config_sad_other_file as a boolean and treats a missing key as true.
     */
    suspend fun checkSADOtherFile(): Boolean {
        return AdLogger.getRemoteConfigData()["config_sad_other_file"]?.getBoolean() ?: true
    }
}
