/*
 * Hilt module that binds the default coroutine dispatchers and scope provider to their interfaces
 * in the singleton component, so every injection point shares one app-wide instance of each.
 */
package com.dortalor.global.core

import com.app.concurrency.CoroutineDispatchers
import com.app.concurrency.CoroutineScopeProvider
import com.app.concurrency.DefaultCoroutineDispatchers
import com.app.concurrency.DefaultCoroutineScope
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface CoreModule {
    @Binds
    @Singleton
    fun appCoroutineDispatchers(impl: DefaultCoroutineDispatchers): CoroutineDispatchers

    @Binds
    @Singleton
    fun appCoroutineScope(impl: DefaultCoroutineScope): CoroutineScopeProvider
}
