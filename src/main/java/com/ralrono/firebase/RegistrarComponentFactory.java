/*
 * Acts as the creation callback for several Firebase component registrations. create is routed to
 * a different registrar according to the variant fixed at construction, and the stored key is
 * passed through with the container the component runtime supplies.
 */
package com.ralrono.firebase;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class RegistrarComponentFactory implements ComponentFactory {
    public final int variant;
    public final Object key;

    public RegistrarComponentFactory(Object obj, int variant) {
        this.variant = variant;
        this.key = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Variants 0 to 3 cast the key to Qualified, and every other variant casts it to
        // CrashlyticsRegistrar. The key object must therefore match the variant, or create throws
        // ClassCastException when it is called.
        switch (this.variant) {
            case 0:
                return FirebaseMessagingRegistrar.a((Qualified) this.key, componentContainer);
            case 1:
                return FirebasePerfRegistrar.b((Qualified) this.key, componentContainer);
            case 2:
                return RemoteConfigRegistrar.a((Qualified) this.key, componentContainer);
            case 3:
                return DefaultHeartBeatController.c((Qualified) this.key, componentContainer);
            default:
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) this.key, componentContainer);
        }
    }
}
