/*
 * Keeps integers in a shared-flow ring buffer and treats the newest one as the current value.
 * Reading and adding both lock this instance and need at least one emission first, since an empty
 * buffer fails the not-null check.
 */
package com.app.flowinternal;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;

public final class AccumulatingBuffer extends SharedFlowImpl implements MutableStateFlow {
    public AccumulatingBuffer(int replay, int extraCapacity, BufferOverflow bufferOverflow) {
        super(replay, extraCapacity, bufferOverflow);
    }

    // Returns the last replayed element of the ring buffer.
    @Override
    public final Object getValue() {
        Integer value;
        synchronized (this) {
            Object[] buffer = this.buffer;
            Intrinsics.checkNotNull(buffer);
            // The index reduces to head + bufferSize - 1, the newest slot, and masking by length -
            // 1 wraps it into the array, which assumes a power-of-two length.
            value = ((Number) buffer[(int) (this.replayIndex + (int) (getHead() + this.bufferSize - this.replayIndex) - 1L) & buffer.length - 1]).intValue();
        }
        return value;
    }

    public final void addToValue(int n) {
        synchronized (this) {
            Object[] buffer = this.buffer;
            Intrinsics.checkNotNull(buffer);
            // Reading and emitting happen under one lock, so no other synchronized caller can slip
            // in between: newest 5 with n = 3 emits 8.
            this.tryEmit(((Number) buffer[(int) (this.replayIndex + (int) (getHead() + this.bufferSize - this.replayIndex) - 1L) & buffer.length - 1]).intValue() + n);
        }
    }
}
