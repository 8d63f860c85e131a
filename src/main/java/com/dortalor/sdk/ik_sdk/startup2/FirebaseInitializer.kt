/*
 * Prepares Firebase-backed remote configuration during startup. SdkManager.runStartupTasks runs
 * first, then FirebaseApp is initialized. Next, the shared RemoteDataStore preferences are created
 * once. Finally, remote config settings are applied. Failures in app initialization and preference
 * creation are swallowed, so this step never stops startup.
 */
package com.dortalor.sdk.ik_sdk.startup2

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.dortalor.sdk.ik_sdk.startup.SdkManager
import com.app.lambdas2.PriorityMapper
import com.shaded.remote.RemoteDataStore

internal object FirebaseInitializer {

    suspend operator fun invoke(context: Context) {
        SdkManager.runStartupTasks(context)
        val firebaseService = SdkInitializer.firebaseService
        val applicationContext = context.applicationContext
        val remoteConfigManager = firebaseService.remoteConfigManager
        runCatching { FirebaseApp.initializeApp(applicationContext.applicationContext) }
        val storeContext = applicationContext.applicationContext
        // Double-checked lazy creation of the remote data store preferences
        if (RemoteDataStore.preferences == null) {
            // Locking on the RemoteDataStore object lets concurrent callers create the preferences
            // only once. The inner re-check stops a second creation after waiting on the lock.
            synchronized(RemoteDataStore) {
                if (RemoteDataStore.preferences == null) {
                    // If getSharedPreferences throws, preferences stays null, so a later call
                    // tries again. Mode 0 is Context.MODE_PRIVATE.
                    runCatching {
                        RemoteDataStore.preferences =
                            storeContext.getSharedPreferences("ik_sdk_remote_data_store", 0)
                    }
                }
            }
        }
        // The safe call skips applying the settings when no remote config instance exists.
        remoteConfigManager.remoteConfig?.setConfigSettingsAsync(remoteConfigSettings(PriorityMapper(25)))
    }

}
