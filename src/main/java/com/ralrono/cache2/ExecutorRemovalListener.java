/*
 * Guava cache removal listener that holds another listener and an Executor. For each removed entry
 * it passes the executor, that listener and the notification to RemovalListeners.b, and does
 * nothing else itself.
 */
package com.ralrono.cache2;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.Executor;

public final class ExecutorRemovalListener implements RemovalListener {

    public final RemovalListener listener;
    public final Executor executor;

    public ExecutorRemovalListener(RemovalListener listener, Executor executor) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onRemoval(RemovalNotification notification) {
        RemovalListeners.b(this.executor, this.listener, notification);
    }
}
