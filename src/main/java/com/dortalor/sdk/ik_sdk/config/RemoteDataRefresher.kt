/*
 * Public entry point that runs the remote data fetch as a suspending call.
 */
package com.dortalor.sdk.ik_sdk.config

public class RemoteDataRefresher {

    /**
     * Delegates entirely to RemoteConfigManager2.fetchRemoteData.
     */
    public suspend fun run() {
        RemoteConfigManager2.fetchRemoteData()
    }
}
