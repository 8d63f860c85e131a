/*
 * Supplies a value on demand for Firebase dependency injection. The variant given at construction
 * chooses among messaging, performance gauge, remote config, standard executor and
 * ExecutorsRegistrar factories.
 */
package com.ralrono.firebase;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.Collections;
import java.util.concurrent.Executors;

public final class ServiceProvider implements Provider {
    public final int variant;

    public ServiceProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object get() {
        // Each call to get runs the chosen branch again. Variant 2 therefore yields a new
        // single-thread scheduled executor every time, while variant 6 returns the shared
        // immutable empty set. Variants 10 and above all reach ExecutorsRegistrar.b.
        switch (this.variant) {
            case 0:
                return FirebaseMessaging.k();
            case 1:
                return FirebaseMessaging.h();
            case 2:
                return Executors.newSingleThreadScheduledExecutor();
            case 3:
                return GaugeManager.c();
            case 4:
                return GaugeManager.b();
            case 5:
                return RemoteConfigComponent.a();
            case 6:
                return Collections.emptySet();
            case 7:
                return ExecutorsRegistrar.f();
            case 8:
                return ExecutorsRegistrar.c();
            case 9:
                return ExecutorsRegistrar.h();
            default:
                return ExecutorsRegistrar.b();
        }
    }
}
