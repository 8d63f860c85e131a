/*
 * Initializes AdConfig2 with the application context; any exception from it is caught and logged
 * through FuncLogger, and init() still returns normally.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import com.dortalor.sdk.ik_sdk.ads2.AdConfig2

class AppLovinHelperInit(private val context: Context) {

    suspend fun init() {
        runCatching { AdConfig2.init(context.applicationContext) }
                .onFailure { e1 ->
                    FuncLogger.logSdkFunc("IKApplovinHelper Initialization") {
                        "Init IKApplovinHelper failed: ${e1.message}"
                    }
                }
    }
}
