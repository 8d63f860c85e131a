package com.dortalor.network.monitor;

import android.net.ConnectivityManager;
import android.net.Network;

import com.ralrono.eu.l;
import com.ralrono.eu.m;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

    public final m listener;
    /**
     * Holds the networks reported available and not yet lost. A network reported available twice
     * is still counted once.
     */
    public final LinkedHashSet networkSet = new LinkedHashSet();

    public ConnectivityCallback(m listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        this.networkSet.add(network);
        l flow = (l) this.listener;
        flow.getClass();
        // One available network is enough to be connected, so TRUE is sent without consulting the
        // set.
        flow.f(Boolean.TRUE);
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // Losing a network that was never recorded leaves the set unchanged, and the value sent
        // still reflects what remains.
        this.networkSet.remove(network);
        // Still connected while any other network remains available
        boolean connected = !this.networkSet.isEmpty();
        l flow = (l) this.listener;
        flow.getClass();
        flow.f(Boolean.valueOf(connected));
    }
}
