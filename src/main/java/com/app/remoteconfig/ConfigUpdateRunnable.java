/*
 * Deferred task that, when run, hands a received ConfigUpdate and its channel scope to one of two
 * static Firebase remote config helpers. The type, fixed at construction, picks the helper, and
 * both helpers get the same two arguments.
 */
package com.app.remoteconfig;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1;
import com.app.channels.ChannelScope;

public final class ConfigUpdateRunnable implements Runnable {
    /**
     * Only 0 is special; every other value takes the default branch.
     */
    public final int type;
    public final ChannelScope scope;
    public final ConfigUpdate update;

    public ConfigUpdateRunnable(ChannelScope scope, ConfigUpdate update, int type) {
        this.type = type;
        this.scope = scope;
        this.update = update;
    }

    @Override
    public final void run() {
        // Type 0 uses the main remoteconfig flow, any other type the ktx one.
        switch (this.type) {
            case 0:
                RemoteConfigKt$configUpdates$1$registration$1.a(this.scope, this.update);
                return;
            default:
                com.google.firebase.remoteconfig.ktx.RemoteConfigKt$configUpdates$1$registration$1.a(this.scope, this.update);
                return;
        }
    }
}
