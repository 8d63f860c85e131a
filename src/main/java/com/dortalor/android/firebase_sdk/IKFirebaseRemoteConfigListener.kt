package com.dortalor.android.firebase_sdk

import com.google.android.gms.tasks.Task

/**
 * Told when a remote config fetch and activation completes or fails.
 */
interface IKFirebaseRemoteConfigListener {
    fun onComplete(task: Task<*>)
    fun onError(exception: Exception)
}
