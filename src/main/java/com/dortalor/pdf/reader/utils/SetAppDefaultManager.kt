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

    /** Session flags of the set-app-default prompt: each screen that shows the sheet clears its own. */
    var showAfterOnboard = false
    var checkOnLaunch = true
    var handledFromOutside = false
    var showOnBack = false
    var showOnExternalOpen = true
    var showFromFileManager = true
    var shownForFileManager = false
    var pendingShow = false
    var isShown = false
    var isCtaFlow = false
    var isReadingFile = false
    var isBackFromReadFile = false
    var isBackFromOnboardFeature = false
    private var ctaClickedClearTop = false
    private var backFromProtectScreenShow = false

    fun setCtaClickedClearTop(value: Boolean) {
        ctaClickedClearTop = value
    }

    fun setBackFromProtectScreenShow(value: Boolean) {
        backFromProtectScreenShow = value
    }

    /**
     * Reads the colour from remote config on each call; nothing here caches it.
     */
    suspend fun getCTAButtonColor() =
        FirebaseSetAppDefaultConfig.getRemoteConfig().configSadColorButton
}
