/*
 * Starts the SDK's startup work: scope initialization and version tracking are always handed to
 * launchOn, and when AdConfig enables messaging, topic tracking and topic subscription are handed
 * to it too and the FCM token is requested. The token callback forwards the result to
 * AnalyticsTracker and, for the lvSdk and lvAm adapter levels, to TokenStore.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import com.dortalor.sdk.ik_sdk.config.AdConfig
import com.dortalor.sdk.ik_sdk.startup2.AdapterRegistry
import kotlinx.coroutines.CoroutineScope
import com.ralrono.cu.Dispatchers

/**
 * Launches the startup tasks on [Dispatchers.a]. Topic subscription and
 * FCM token retrieval only run when messaging is enabled.
 *
 */
internal class StartupInitializer(private val appContext: Context?) {

    /**
     * FCM token retrieval is fire-and-forget; the token is forwarded to
     * [com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker] and, for the lvSdk/lvAm levels, also handed to
     * [TokenStore] under "ftoken".
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launchOn(Dispatchers.a) { ScopeInit()(this) }
        scope.launchOn(
            dispatcher = Dispatchers.a,
            command = { SdkVersionTracker(appContext)(this) },
        )
        if (AdConfig.isMessagingEnabled) {
            scope.launchOn(
                dispatcher = Dispatchers.a,
                command = { TopicTracker(appContext)(this) },
            )
            scope.launchOn(
                dispatcher = Dispatchers.a,
                command = { TopicSubscriber(appContext)(this) },
            )
            // The outer runCatching covers only getting the instance and registering the listener;
            // the inner one catches failures in the callback, so a failed token task, whose
            // getResult throws, skips both the tracker update and the store.
            runCatching {
                FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(
                        { task ->
                            runCatching {
                                AnalyticsTracker.updateToken(task.getResult())
                                if (AdapterRegistry.level == "lvSdk" || AdapterRegistry.level == "lvAm") {
                                    TokenStore.d("ftoken") { getTaskResult(task) }
                                }
                            }.getOrNull()
                        },
                    )
            }
        }
    }

    companion object {
        private fun getTaskResult(taskValue: Task<String>): String {
            return taskValue.getResult()
        }
    }
}
