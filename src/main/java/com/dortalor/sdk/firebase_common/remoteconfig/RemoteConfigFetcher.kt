/*
 * Starts fetch-and-activate on the holder's remote config and attaches a callback for completion
 * and another for failure.
 */
package com.dortalor.sdk.firebase_common.remoteconfig

import com.google.android.gms.tasks.Task
import com.dortalor.firebase.config.RemoteConfigTaskCallback

/**
 * Returns null, with no listeners attached, when the holder has no remote config.
 */
internal fun fetchRemoteConfig(holder: RemoteConfigHolder): Task<Boolean>? =
    holder.remoteConfig?.fetchAndActivate()
        ?.addOnCompleteListener(RemoteConfigTaskCallback(holder))
        ?.addOnFailureListener(RemoteConfigTaskCallback(holder))
