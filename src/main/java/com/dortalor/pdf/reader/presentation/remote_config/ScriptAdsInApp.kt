/*
 * Holds the parsed threshold; the all-default parameter gives Gson a no-arg constructor.
 */
package com.dortalor.pdf.reader.presentation.remote_config

import androidx.annotation.Keep

@Keep
data class ScriptAdsInApp(
    val numberShowAdsSplashExternal: Int = 0,
)
