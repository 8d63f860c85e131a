/*
 * Maps each role in CoroutineDispatchers to the kotlinx Dispatchers instance of the same kind,
 * reading it on every call instead of keeping a copy.
 */
package com.app.concurrency;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DefaultCoroutineDispatchers implements CoroutineDispatchers {
    @Override
    public CoroutineDispatcher getIo() {
        return Dispatchers.getIO();
    }

    @Override
    public MainCoroutineDispatcher getMain() {
        return Dispatchers.getMain();
    }

    @Override
    public CoroutineDispatcher getDefault() {
        return Dispatchers.getDefault();
    }
}
