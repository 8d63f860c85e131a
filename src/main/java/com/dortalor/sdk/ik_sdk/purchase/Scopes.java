/*
 * Holds one coroutine scope, built once when the class loads and backed by the IO dispatcher, that
 * callers share for launching background work.
 */
package com.dortalor.sdk.ik_sdk.purchase;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/** Shared coroutine scope. */
public abstract class Scopes {
    /** Shared coroutine scope. */
    public static final CoroutineScope scope;

    static {
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());
    }
}
