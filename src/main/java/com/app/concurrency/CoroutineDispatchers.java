package com.app.concurrency;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The dispatchers the app runs its work on: io for blocking I/O, main for the UI thread, default
 * for CPU work.
 */
public interface CoroutineDispatchers {
    CoroutineDispatcher getIo();

    MainCoroutineDispatcher getMain();

    CoroutineDispatcher getDefault();
}
