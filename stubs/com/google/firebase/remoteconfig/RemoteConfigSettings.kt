// Stand-in for Firebase Remote Config's Kotlin builder (firebase-config, not served).
package com.google.firebase.remoteconfig

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings {
    val builder = FirebaseRemoteConfigSettings.Builder()
    builder.init()
    return builder.build()
}

var FirebaseRemoteConfigSettings.Builder.minimumFetchIntervalInSeconds: Long
    get() = getMinimumFetchIntervalInSeconds()
    set(value) { setMinimumFetchIntervalInSeconds(value) }

var FirebaseRemoteConfigSettings.Builder.fetchTimeoutInSeconds: Long
    get() = getFetchTimeoutInSeconds()
    set(value) { setFetchTimeoutInSeconds(value) }
