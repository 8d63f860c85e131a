/*
 * Starts the ad SDK by loading remote data with the given context.
 */
package com.dortalor.sdk.ik_sdk.startup2

import android.content.Context

class AdSdkStarter(private val context: Context) {
    fun start() {
        com.dortalor.sdk.ik_sdk.config.RemoteConfigManager2.loadRemoteData(context)
    }
}
