package com.dortalor.android.sdk.data.dto

/**
 * The ad networks the SDK loads from, by the name its configs use.
 */
enum class AdNetwork(val value: String) {
    AD_MOB("admob"),
    AD_MANAGER("ad_manager"),
    AD_MAX("max"),
    AD_PAG("pangle")
}
