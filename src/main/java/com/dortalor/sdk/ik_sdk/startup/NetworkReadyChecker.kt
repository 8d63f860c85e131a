package com.dortalor.sdk.ik_sdk.startup

import kotlinx.coroutines.CoroutineScope
import com.ralrono.cu.t

/**
 * Returns whether the device has network connectivity. If there is
 * already a known connection it returns immediately; otherwise it
 * launches a [NetworkTypeUpdater] without waiting for it and returns
 * the current flag.
 *
 */
internal class NetworkReadyChecker {

    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        return if (NetworkState.isConnected) {
            true
        } else {
            // The flag is read right after starting the update and may still hold the value from
            // before it.
            scope.t { NetworkTypeUpdater()(this) }
            NetworkState.isConnected
        }
    }
}
