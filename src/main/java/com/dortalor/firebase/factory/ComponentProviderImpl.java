/*
 * Implements Firebase's Provider by forwarding get, with the stored registrar, to one of two
 * static methods picked by type.
 */
package com.dortalor.firebase.factory;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class ComponentProviderImpl implements Provider {

    public final int type;
    public final ComponentRegistrar registrar;

    public ComponentProviderImpl(ComponentRegistrar registrar, int type) {
        this.type = type;
        this.registrar = registrar;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return ComponentRuntime.c(registrar);
            // Every type except 0 lands here, so e.g. 1 and 7 behave alike.
            default:
                return ComponentRuntime.Builder.a(registrar);
        }
    }
}
