package com.dortalor.sdk.ik_sdk.config

/**
 * Runs the SDK's config refresher, if one is set.
 */
class RefreshConfigHandler {
    /**
     * Returns null when configRefresher is unset, else the result of refresh().
     */
    fun refresh() = RemoteConfigManager2.configRefresher?.let {
        it.refresh()
    }
}
