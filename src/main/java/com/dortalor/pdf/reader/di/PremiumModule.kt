/*
 * Binds PremiumFlowInfoManagerImpl as the single app-wide PremiumFlowMarker, so injecting the
 * interface gives that implementation.
 */
package com.dortalor.pdf.reader.di

import com.dortalor.pdf.reader.presentation.premium.premium_manager.PremiumFlowInfoManagerImpl
import com.app.premium.PremiumFlowMarker
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface PremiumModule {

    @Binds
    @Singleton
    abstract fun bindPremiumInfoManager(impl: PremiumFlowInfoManagerImpl): PremiumFlowMarker
}
