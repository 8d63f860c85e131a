/*
 * Firebase ComponentFactory that builds a component from the container by calling one registrar's
 * static method, chosen by the kind fixed at construction. The mapping is 0
 * FirebaseInstallationsRegistrar, 1 FirebasePerfRegistrar, 2 DefaultUserAgentPublisher, 3
 * AbtRegistrar, 4 to 7 ExecutorsRegistrar, 8 and 9 FirebaseSessionsRegistrar, and 10 and 11
 * TransportRegistrar. The factory holds no other state; every dependency comes from the
 * ComponentContainer passed to create().
 */
package com.core.tasks;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class RegistrarFactory implements ComponentFactory {

    public final int kind;

    public RegistrarFactory(int i) {
        this.kind = i;
    }

    @Override 
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 1:
                return FirebasePerfRegistrar.a(componentContainer);
            case 2:
                return DefaultUserAgentPublisher.a(componentContainer);
            case 3:
                return AbtRegistrar.a(componentContainer);
            case 4:
                return ExecutorsRegistrar.g(componentContainer);
            case 5:
                return ExecutorsRegistrar.e(componentContainer);
            case 6:
                return ExecutorsRegistrar.a(componentContainer);
            case 7:
                return ExecutorsRegistrar.d(componentContainer);
            case 8:
                return FirebaseSessionsRegistrar.b(componentContainer);
            case 9:
                return FirebaseSessionsRegistrar.a(componentContainer);
            case 10:
                return TransportRegistrar.c(componentContainer);
            case 11:
                return TransportRegistrar.b(componentContainer);
            // Every kind not matched above, including 12 and up and all negatives, lands here, so
            // a mistyped kind builds this transport component instead of failing.
            default:
                return TransportRegistrar.a(componentContainer);
        }
    }
}
