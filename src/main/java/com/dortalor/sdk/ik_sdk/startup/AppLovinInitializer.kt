/*
 * Starts Pangle through PangleHelper with the application context; exceptions are not caught here.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import com.dortalor.sdk.ik_sdk.pangle.PangleHelper

class AppLovinInitializer(private val context: Context) {
    suspend fun initialize() {
        PangleHelper.initPangle(context.applicationContext)
    }
}
