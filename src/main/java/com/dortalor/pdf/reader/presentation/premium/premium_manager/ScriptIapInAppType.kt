package com.dortalor.pdf.reader.presentation.premium.premium_manager

/**
 * The remote script for gated features: interstitials, purchase offers, or reward ads.
 */
enum class ScriptIapInAppType(val value: String) {
    INTER("inter"),
    IAP("iap"),
    REWARD("reward");

    companion object {
        /** The type named by [value]; any other value, or none, is INTER. */
        @JvmStatic
        fun fromValue(value: String?): ScriptIapInAppType =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: INTER
    }
}
