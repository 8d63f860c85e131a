/*
 * Holds one DefaultAppCoroutineDispatchers_Factory, created when the class initializes and shared
 * through a static field.
 */
package com.app.concurrency;

import com.dortalor.global.core.dispatcher.DefaultAppCoroutineDispatchers_Factory;

public abstract class CoroutineDispatchersModule {

    public static final DefaultAppCoroutineDispatchers_Factory dispatchersFactory =
            new DefaultAppCoroutineDispatchers_Factory();
}
