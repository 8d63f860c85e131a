package com.dortalor.global.data.remote.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the application-wide component, so its bindings are visible to every Hilt entry
 * point.
 */
@InstallIn(SingletonComponent::class)
@Module
interface NetworkModule {
    companion object
}
