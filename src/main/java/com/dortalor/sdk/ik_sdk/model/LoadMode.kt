package com.dortalor.sdk.ik_sdk.model

/**
 * How a list of ad units is loaded.
 */
enum class LoadMode(val value: String) {
    SEQUENTIALLY("sequentially")
}
