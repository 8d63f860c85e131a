/*
 * Holds one RemoteConfigRepository over a new RemoteConfigHolder and one Logger, created on the
 * object's first use and shared across the SDK.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.sdk.firebase_common.remoteconfig.RemoteConfigHolder
import com.dortalor.sdk.firebase_common.remoteconfig.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.startup.Logger

/**
 * The SDK's shared remote config repository and logger.
 */
object LoggerProvider {
    @JvmField
    val repository = RemoteConfigRepository(RemoteConfigHolder())

    @JvmField
    val sdkLogger = Logger()
}
