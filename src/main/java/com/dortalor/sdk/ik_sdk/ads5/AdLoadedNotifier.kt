package com.dortalor.sdk.ik_sdk.ads5

/**
 * Holds the listener so the loaded callback fires only when run is called.
 */
class AdLoadedNotifier(private val listener: KeyedAdLoadListener) {
    fun run() {
        listener.onAdLoaded()
    }
}
