/*
 * Startup step that loads the native library if it is not yet marked loaded, then calls pxx on
 * SDKDataHolder.FFun, absorbing every failure.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.android.sdk.core.SDKDataHolder
import kotlinx.coroutines.CoroutineScope

internal class InitSdkDataHolderTask {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Load the native library once; a failed load is ignored
            if (!SDKDataHolder.libraryLoaded) {
                runCatching {
                    System.loadLibrary("nativelib")
                    // Set only after loadLibrary returns, so a failed load leaves the flag false
                    // and a later run tries again.
                    SDKDataHolder.libraryLoaded = true
                }
            }
            val nativeFunctions = SDKDataHolder.FFun
            // Runs even when the load failed; any error it throws is absorbed here.
            runCatching { nativeFunctions.pxx() }
        } catch (t: Throwable) {
            logSdkFunc("SDKDataHolder Initialization") { dataHolderErrorMessage(t) }
        }
    }

    private fun dataHolderErrorMessage(t: Throwable) = "Init SDKDataHolder failed: ${t.message}"
}
