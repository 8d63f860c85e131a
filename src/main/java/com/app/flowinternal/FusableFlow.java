/*
 * Flow that can be merged with a new context, capacity and overflow policy into another flow.
 */
package com.app.flowinternal;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public interface FusableFlow extends Flow {
    Flow fuse(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow);
}
