/*
 * Firebase Provider whose get() chooses by kind: kind 0 passes target as a FirebaseApp to
 * FirebaseInstallations.e, and any other kind passes it as a String to ComponentDiscovery.a. The
 * call is repeated on every get(), with no result kept here.
 */
package com.core.tasks;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class DelegatingProvider implements Provider {

    public final int kind;
    public final Object target;

    public DelegatingProvider(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return FirebaseInstallations.e((FirebaseApp) this.target);
            default:
                return ComponentDiscovery.a((String) this.target);
        }
    }
}
