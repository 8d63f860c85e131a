/*
 * Detects the companion package by asking PackageManager for its info, then binds to it by action
 * name with SdkManager.helper as the connection. Every failure is silent, and nothing about the
 * result is returned.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * Nếu app IDeploy đã được cài thì bind tới service `IKSdkConnectInterface` của nó.
 */
internal class IdeployServiceBinder(private val context: Context) {

        suspend fun bind() {
                // The inner catch handles a missing package; the outer one turns any other error
                // into false, so bind() stops quietly.
                val isIdeployInstalled = try {
                        try {
                                context.packageManager.getPackageInfo("com.dortalor.android.ideploy", 0)
                                true
                        } catch (name: PackageManager.NameNotFoundException) {
                                false
                        }
                } catch (e1: Throwable) {
                        false
                }

                if (!isIdeployInstalled) return

                try {
                        val intent = Intent("com.dortalor.android.sdk.ik_log.IKSdkConnectInterface")
                        intent.setPackage("com.dortalor.android.ideploy")
                        // BIND_AUTO_CREATE starts the service if it is not already running; the
                        // boolean result of bindService is ignored.
                        context.bindService(intent, SdkManager.helper, Context.BIND_AUTO_CREATE)
                } catch (e1: Throwable) {
                }
        }
}
