package com.dortalor.sdk.ik_sdk.config

public class RemoteDataRefresher {

    /**
     * Delegates entirely to IkSdkManager.fetchRemoteData.
     */
    public suspend fun run() {
        IkSdkManager.fetchRemoteData()
    }
}
