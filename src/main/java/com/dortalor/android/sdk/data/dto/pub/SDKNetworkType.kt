package com.dortalor.android.sdk.data.dto.pub

/**
 * The kind of network the device is on, as the SDK reports it.
 */
enum class SDKNetworkType {
    NotConnect,
    Wifi,
    Cellular,
    Other
}
