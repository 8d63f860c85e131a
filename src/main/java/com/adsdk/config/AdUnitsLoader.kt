package com.adsdk.config

/**
 * The ad SDK's build-time settings (environment, tokens and feature flags) by name. The SDK's
 * build that filled them is not part of this tree, so both maps are empty and every reader takes
 * its own default.
 */
object AdUnitsLoader {
    private val stringConfig: Map<String, String> = emptyMap()
    private val booleanConfig: Map<String, Boolean> = emptyMap()

    @JvmStatic
    fun getStringConfig(): Map<String, String> = stringConfig

    @JvmStatic
    fun getBooleanConfig(): Map<String, Boolean> = booleanConfig
}
