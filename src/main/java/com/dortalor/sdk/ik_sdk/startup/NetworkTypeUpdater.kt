/*
 * Reads the current network type through PremiumChecker and stores it in NetworkState, setting
 * isConnected to whether the type differs from NotConnect; nothing is written while the app
 * context is still null.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.android.sdk.data.dto.pub.SDKNetworkType
import com.dortalor.sdk.ik_sdk.core.SdkInitializer
import kotlinx.coroutines.CoroutineScope

/**
 * One-shot: samples the device network and writes the result into
 * NetworkState.
 *
 */
internal class NetworkTypeUpdater {

    suspend operator fun invoke(scope: CoroutineScope) {
        SdkInitializer.appContext?.let { ctx ->
            val networkType = PremiumChecker.getNetworkType(ctx)
            NetworkState.networkType = networkType
            NetworkState.isConnected = networkType != SDKNetworkType.NotConnect
        }
    }
}
