package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.firebase_sdk.IKFirebaseRemoteConfigListener
import com.dortalor.android.sdk.data.dto.pub.IKError
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Takes the fetched remote config into the SDK's value cache once a fetch completes, so the
 * fetched values replace the defaults for the app; a failed fetch goes to the fail listener.
 */
internal class AFComparator2 : IKFirebaseRemoteConfigListener {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onComplete(task: Task<*>) {
        if (!task.isSuccessful) {
            task.exception?.let { onError(it) }
            return
        }
        scope.launch { RemoteConfigSaver().save() }
    }

    override fun onError(exception: Exception) {
        RemoteConfigManager2.failListener?.onFail(IKError(exception))
    }
}
