package com.dortalor.pdf.reader.utils

import com.dortalor.pdf.reader.utils.firebase_config.FirebaseSetAppDefaultConfig

class SetAppDefaultManager {
    var ctaFlagA = true
    var ctaFlagB = true
    var ctaFlagC = false
    var ctaFlagD = false
    var ctaFlagE = false
    var ctaFlagF = false
    var ctaFlagG = false

    var ctaColorIndex = 0

    /** Set while a tool opened from the BR onboarding runs, so a set-app-default return resumes that flow. */
    var isFromNewOnboard = false

    /**
     * Reads the colour from remote config on each call; nothing here caches it.
     */
    suspend fun getCTAButtonColor() =
        FirebaseSetAppDefaultConfig.getRemoteConfig().configSadColorButton
}
