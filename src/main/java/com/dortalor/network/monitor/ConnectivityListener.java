package com.dortalor.network.monitor;

import kotlinx.coroutines.flow.Flow;

/**
 * Network monitor: isOnline emits whether the device can reach the internet, and again on every
 * change.
 */
public interface ConnectivityListener {
    Flow<Boolean> getIsOnline();
}
