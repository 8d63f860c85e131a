/*
 * Callable around one FirebaseRemoteConfig instance whose result depends on type: 0 forwards to
 * the static helper j, and any other value returns config.getInfo(). The work happens on whichever
 * thread runs call().
 */
package com.app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable {
    public final int type;
    public final FirebaseRemoteConfig config;

    public RemoteConfigCallable(FirebaseRemoteConfig config, int type) {
        this.type = type;
        this.config = config;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return FirebaseRemoteConfig.j(this.config);
            default:
                return this.config.getInfo();
        }
    }
}
