/*
 * Turns Android connectivity callbacks into a stream of online/offline booleans inside a
 * producer's channel. The producer first subscribes to networks with internet capability, then
 * reports the current state. After that it keeps emitting on each availability, loss or capability
 * change until the collector stops, and the callback is unregistered at that point.
 */
package com.dortalor.global.data.utils

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.getSystemService
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * If no ConnectivityManager can be obtained, one false is emitted and the channel is closed, so
 * collectors finish instead of waiting forever.
 */
@SuppressLint("MissingPermission")
internal suspend fun ProducerScope<Boolean>.isOnlineProducer(networkMonitor: ConnectivityManagerNetworkMonitor) {
    val connectivityManager = networkMonitor.context.getSystemService<ConnectivityManager>()

    if (connectivityManager == null) {
        channel.trySend(false)
        channel.close()
        return
    }

    val callback = object : ConnectivityManager.NetworkCallback() {
        // This list tracks every network reported available. For example, with A and B available,
        // losing A leaves [B] and sends true; losing B then sends false.
        private val networks = mutableListOf<Network>()
        private fun checkOnline() = networks.isNotEmpty()

        override fun onAvailable(network: Network) {
            networks += network
            channel.trySend(true)
        }

        override fun onLost(network: Network) {
            networks -= network
            channel.trySend(checkOnline())
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            // Only this network's internet capability is reported here, without checking the other
            // tracked networks.
            channel.trySend(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
        }
    }

    val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()
    // Registering before reading the active network means a change right after that read still
    // reaches the channel.
    connectivityManager.registerNetworkCallback(networkRequest, callback)

    // Send the current network status
    val activeNetwork = connectivityManager.activeNetwork
    val isOnline = if (activeNetwork != null) {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Missing capabilities for the active network count as offline.
        networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    } else {
        false
    }
    channel.trySend(isOnline)
    // awaitClose suspends until the channel is closed or the collector cancels, and only then
    // unregisters the callback.
    awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
}
