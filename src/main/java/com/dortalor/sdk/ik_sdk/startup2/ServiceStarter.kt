/*
 * Passes the given context unchanged to StartupInitializer.startServices.
 */
package com.dortalor.sdk.ik_sdk.startup2

import android.content.Context
import com.dortalor.sdk.ik_sdk.startup.StartupInitializer

internal object ServiceStarter {

    suspend operator fun invoke(context: Context) {
        StartupInitializer.startServices(context)
    }
}
