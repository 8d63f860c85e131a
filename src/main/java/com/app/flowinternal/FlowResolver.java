/*
 * Abstract strategy that tests a FlowSlotOwner and resolves it to continuations.
 */
package com.app.flowinternal;

import kotlin.coroutines.Continuation;

public abstract class FlowResolver {
    public abstract boolean matches(FlowSlotOwner owner);

    public abstract Continuation[] resolve(FlowSlotOwner owner);
}
