/*
 * Returns the current NetworkState value typed as Any?; the scope parameter goes unused.
 */
package com.dortalor.sdk.ik_sdk.widget

import com.dortalor.sdk.ik_sdk.startup.NetworkState
import kotlinx.coroutines.CoroutineScope

internal class GetAppStateTask {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return NetworkState.current()
    }
}
