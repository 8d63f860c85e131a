/*
 * Runs SdkInitializer.logStartup as one startup step that takes no context.
 */
package com.dortalor.sdk.ik_sdk.startup2

internal object CoreStarter {

    suspend operator fun invoke() {
        SdkInitializer.logStartup()
    }

}
