/*
 * Declares Hilt bindings, installed in the singleton component, that map implementation classes to
 * the interface types the rest of the app injects. Each binding is an abstract @Binds method:
 * Dagger builds the parameter type through its own bindings and hands it out wherever the return
 * type is requested, with no wrapper code. Bindings marked @Singleton keep one instance for the
 * application's lifetime.
 */
package com.dortalor.global.data.di

import com.dortalor.global.data.datasource.local.BookmarkDataSourceImpl
import com.dortalor.global.data.datasource.local.DocumentChangeDataSource
import com.dortalor.global.data.datasource.local.ToolPdfDataSourceImpl
import com.dortalor.global.data.datasource.local.data_store.DataStorePrefsImpl
import com.dortalor.global.data.mapper.either.RemoteErrorMapperImpl
import com.dortalor.global.data.repository.ConvertFileRepositoryImpl
import com.dortalor.global.data.repository.SignatureRepositoryImp
import com.dortalor.global.data.repository.SummaryTextRepositoryImpl
import com.dortalor.global.data.repository.ToolRepositoryImpl
import com.dortalor.global.data.repository.TranslationRepositoryImpl
import com.dortalor.global.data.utils.ConnectivityManagerNetworkMonitor
import com.dortalor.network.monitor.ConnectivityListener
import com.ralrono.datasource.AppContextProvider
import com.ralrono.datasource.ApplicationContextProvider
import com.app.errors.ErrorMapperFactory
import com.app.errors.LocalErrorMapper
import com.app.errors.LocalErrorMapperImpl
import com.ralrono.markers.MarkerA
import com.ralrono.markers.MarkerB
import com.ralrono.markers.MarkerC
import com.app.tags.BillingMarker
import com.app.tags.CacheMarker
import com.app.tags.NetworkMarker
import com.app.tags.SchedulerMarker
import com.app.tags.StorageMarker
import com.app.tags.SyncMarker
import com.ralrono.preferences.SettingsMarker
import com.ralrono.repository.PetRepository
import com.ralrono.repository.PetRepositoryImpl
import com.app.source.DocumentDataSource
import com.app.source.BookmarkDataSource
import com.core.datasource.ImageProcessor

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal interface DataModule {

    /**
     * Requires DocumentRemover to be assignable to MarkerB. The binding is scoped, so all MarkerB
     * injections share one instance.
     */
    @Singleton
    @Binds
    fun bindDocumentRepository(
        impl: com.ralrono.datasource.DocumentRemover
    ): MarkerB

    /**
     * The binding is unscoped, so each injection gets what the implementation's own scope allows,
     * which is a new instance if it has none.
     */
    @Binds
    fun bookmarkDataSource(impl: BookmarkDataSourceImpl): BookmarkDataSource

    @Binds
    fun documentDataSource(impl: DocumentChangeDataSource): DocumentDataSource

    @Binds
    fun toolsPdfsDataSource(impl: ToolPdfDataSourceImpl): ImageProcessor

    @Binds
    fun provideRepositoryTools(repositoryToolsImpl: ToolRepositoryImpl): StorageMarker

    @Binds
    fun provideFontAssetRepository(fontAssetRepositoryImpl: ApplicationContextProvider): CacheMarker

    @Binds
    fun provideSaveFileToCacheRepository(saveFileToCacheRepositoryImpl: AppContextProvider): BillingMarker

    @Binds
    fun provideTranslationRepository(translationRepositoryImpl: TranslationRepositoryImpl): SchedulerMarker

    @Binds
    fun provideRepositorySignature(repositorySignatureImpl: SignatureRepositoryImp): MarkerC

    /**
     * Scoped so every SettingsMarker consumer shares one DataStorePrefsImpl and its single store
     * field, which keeps reads and writes on the same DataStore.
     */
    @Binds
    @Singleton
    fun provideDataStorePreferences(prefsDataStoreImpl: DataStorePrefsImpl): SettingsMarker

    @Binds
    fun provideBookmarkRepository(bookmarkRepositoryImpl: com.ralrono.datasource.FileDataRepository) : MarkerA


    @Binds
    fun provideSummaryTextRepository(
        summaryTextRepositoryImpl: SummaryTextRepositoryImpl
    ): NetworkMarker

    /**
     * Each return type may be bound only once in the component, so a second PetRepository binding
     * would be reported as a duplicate binding.
     */
    @Binds
    fun petRemoteDataSource(
        impl: PetRepositoryImpl
    ): PetRepository

    @Binds
    fun provideConvertWordToPDFRepository(
        convertWordToPDFRepositoryImpl: ConvertFileRepositoryImpl
    ): SyncMarker

    /**
     * Scoped, so every ConnectivityListener consumer observes the same monitor instance.
     */
    @Binds
    @Singleton
    fun bindNetworkMonitor(
        networkMonitor: ConnectivityManagerNetworkMonitor,
    ): ConnectivityListener

    /**
     * Both error mappers are singletons, shared by every class that injects them.
     */
    @Binds
    @Singleton
    fun localErrorMapper(implLocal: LocalErrorMapperImpl): LocalErrorMapper

    @Binds
    @Singleton
    fun remoteErrorMapper(implRemote: RemoteErrorMapperImpl): ErrorMapperFactory
}
