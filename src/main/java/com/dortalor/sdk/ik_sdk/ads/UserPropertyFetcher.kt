/*
 * Builds a value from prefix, "_" and suffix via a.p, stores it under the iksdk_user_property_type
 * preference key, then requests fresh remote-config data through d.a.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.storage.PrefsStore
import com.app.ads2.d
import com.ralrono.g1.a

internal class UserPropertyFetcher(private val prefix: String, private val suffix: String) {

    /** Stores the user property and triggers a remote-config refresh. */
    suspend fun fetch() {
        val prop = a.p(prefix, "_", suffix)
        PrefsStore.setString("iksdk_user_property_type", prop)
        d.a.fetchNewRemoteConfigData(EmptyDataCallback())
    }
}
