/*
 * Adapts one of five static Component methods to Firebase's ComponentFactory: type picks the
 * method, and create passes it the stored target and the container.
 */
package com.dortalor.firebase.factory;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentFactoryImpl implements ComponentFactory {

    /**
     * Fixed at construction, so each instance always dispatches to the same method.
     */
    public final int type;
    public final Object target;

    public ComponentFactoryImpl(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (type) {
            case 0:
                return Component.c(target, container);
            case 1:
                return Component.e(target, container);
            case 2:
                return Component.d(target, container);
            case 3:
                return Component.b(target, container);
            // Any type outside 0 to 3, negatives included, takes this branch.
            default:
                return Component.a(target, container);
        }
    }
}
