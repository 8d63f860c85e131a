package com.app.flowinternal;

import com.app.flow.StateFlow;
import com.app.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public interface FusableFlow extends StateFlow {
    /**
     * Returns a flow that runs with the given context, capacity and overflow policy.
     */
    StateFlow fuse(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow);
}
