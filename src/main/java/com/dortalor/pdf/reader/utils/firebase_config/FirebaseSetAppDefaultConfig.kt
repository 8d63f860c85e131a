package com.dortalor.pdf.reader.utils.firebase_config

import com.app.ads2.AdLogger

object FirebaseSetAppDefaultConfig {

    suspend fun checkSADOtherFile(): Boolean {
        // A missing key counts as enabled; only an explicit false disables it.
        return AdLogger.getRemoteConfigData()["config_sad_other_file"]?.getBoolean() ?: true
    }
}
