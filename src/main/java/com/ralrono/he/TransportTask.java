/*
 * Wraps a TransportManager call in a Runnable: kind 0 runs its static e method and any other kind
 * its static a method, each given the stored manager.
 */
package com.ralrono.he;

import com.google.firebase.perf.transport.TransportManager;

public final class TransportTask implements Runnable {
    public final int kind;
    public final TransportManager transportManager;

    public TransportTask(TransportManager manager, int kind) {
        this.kind = kind;
        this.transportManager = manager;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> TransportManager.e(transportManager);
            default -> TransportManager.a(transportManager);
        }
    }
}
