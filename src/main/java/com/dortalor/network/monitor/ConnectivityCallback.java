/*
 * Turns ConnectivityManager network callbacks into Boolean connectivity updates offered to a
 * coroutine producer. It keeps the set of networks reported available, so a lost network sends
 * false only when none remain.
 */
package com.dortalor.network.monitor;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlinx.coroutines.channels.ProducerScope;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

    public final ProducerScope listener;
    /**
     * A set, so a repeated onAvailable for the same network counts once.
     */
    public final LinkedHashSet networkSet = new LinkedHashSet();

    public ConnectivityCallback(ProducerScope listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        this.networkSet.add(network);
        ProducerScope flow = this.listener;
        flow.getClass();
        flow.offer(Boolean.TRUE);
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // Example: with Wi-Fi and cellular tracked, losing Wi-Fi sends true, then losing cellular
        // sends false.
        this.networkSet.remove(network);
        // Still connected while any other network remains available
        boolean connected = !this.networkSet.isEmpty();
        ProducerScope flow = this.listener;
        flow.getClass();
        flow.offer(Boolean.valueOf(connected));
    }
}
