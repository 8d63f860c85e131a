package com.app.flowinternal;

import com.app.coroutines.Continuation2;

/**
 * Subclasses decide whether they apply to an owner and then supply its continuations.
 */
public abstract class FlowResolver {
    public abstract boolean matches(FlowSlotOwner owner);

    public abstract Continuation2[] resolve(FlowSlotOwner owner);
}
