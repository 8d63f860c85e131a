package com.dortalor.sdk.ik_sdk.purchase;

import kotlinx.coroutines.CoroutineScope;
import com.ralrono.cu.c0;
import com.ralrono.cu.l0;

/** Shared coroutine scope. */
public abstract class Scopes {
    /** Shared coroutine scope. */
    public static final CoroutineScope scope;

    static {
        com.ralrono.ju.d defaultDispatcher = l0.a;
        scope = c0.c(com.ralrono.ju.c.c);
    }
}
