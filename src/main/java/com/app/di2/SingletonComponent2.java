/*
 * Application-wide dependency graph. The constructor fills one provider field per binding, each a
 * SwitchingProvider with its own id wrapped in DoubleCheck for cached singletons or SingleCheck
 * for worker factories; nothing is built until a provider's get runs. Entry points pull from those
 * fields: member injection for the application and the recent-file widget, builders for the
 * activity-retained and service scopes, and the HiltWorkerFactory. The static create helpers build
 * objects this component does not cache, so each call returns a fresh instance over the cached
 * singletons.
 */
package com.app.di2;

import android.content.ContentResolver;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.dortalor.global.data.database.DocumentAppDatabase;
import com.dortalor.global.data.database.di.DatabaseModule_Companion_ProvideSignatureDaoFactory;
import com.dortalor.global.data.datasource.local.ToolPdfDataSourceImpl;
import com.dortalor.global.data.remote.ConvertDortalorOfficeService;
import com.dortalor.global.data.remote.ConvertWordToPDFService;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideTranslateApiKeyFactoryFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideTranslateOkHttpClientFactory;
import com.dortalor.global.data.repository.ConvertFileRepositoryImpl;
import com.dortalor.global.data.repository.ToolRepositoryImpl;
import com.dortalor.pdf.reader.ActivityRetainedComponentBuilderImpl;
import com.dortalor.pdf.reader.PDFReaderApplication;
import com.dortalor.pdf.reader.PDFReaderApplication_HiltComponents$SingletonC;
import com.dortalor.pdf.reader.PDFReaderApplication_MembersInjector;
import com.dortalor.pdf.reader.ServiceComponentBuilderImpl;
import com.dortalor.pdf.reader.widget.bottom_sheet.widget.RecentFileWidgetProvider;
import com.dortalor.pdf.reader.widget.bottom_sheet.widget.RecentFileWidgetProvider_MembersInjector;
import com.app.concurrency.CoroutineDispatchers;
import com.app.concurrency.CoroutineScopeProvider;
import com.ralrono.datasource.ApplicationContextProvider;
import com.app.errors.LocalErrorMapper;
import androidx.hilt.work.HiltWorkerFactory;
import okhttp3.OkHttpClient;
import com.app.interceptors.TranslateApiKeyInterceptor;
import com.dortalor.network.monitor.ConnectivityListener;
import com.ralrono.preferences.SettingsMarker;
import com.ralrono.repository3.Document2;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Set;

public final class SingletonComponent2 extends PDFReaderApplication_HiltComponents$SingletonC {

    /**
     * Refers to this instance; child builders receive it so they can reach the singleton
     * providers.
     */
    public final SingletonComponent2 self = this;

    /**
     * Holds the DocumentAppDatabase (id 4); the document and signature DAOs are read from it.
     */
    public Provider petsAppDatabase;

    /**
     * Source of the application Context; provideContext reads it each time a binding needs a
     * Context.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * CoroutineDispatchers singleton (id 3), shared by the database, data sources, repositories,
     * the app scope and application injection.
     */
    public Provider dispatchers;

    /**
     * Holds the LocalErrorMapperImpl singleton (id 5), which callers cast to LocalErrorMapper.
     */
    public Provider fileRepository;

    /**
     * Holds the DocumentRemover singleton (id 2), used as MarkerB by the document provider and the
     * HWP worker.
     */
    public Provider documentDataSource;

    /**
     * Holds the Document2 instance (id 1) built over documentDataSource, so its first get also
     * builds the data source and database chain.
     */
    public Provider documentProvider;

    /**
     * This field and the other four worker-factory fields (ids 6, 12, 14, 15) are
     * SingleCheck-cached, and workerFactory maps them by worker class name.
     */
    public Provider continueReadNotificationFactory;

    /**
     * One Moshi instance (id 9), shared by every Retrofit and by the preferences store.
     */
    public Provider moshi;

    /**
     * Retrofit for the convert-file base URL (id 8); convertWordToPdfService (id 7) is created
     * from it.
     */
    public Provider convertFileRetrofit;

    public Provider convertWordToPdfService;

    /**
     * Retrofit for the Dortalor file base URL (id 11), backing convertHwpService (id 10).
     */
    public Provider convertDortalorOfficeRetrofit;

    public Provider convertHwpService;

    public Provider convertHwpWorkerFactory;

    /**
     * Preferences store (id 13), read as SettingsMarker by the application, the widget, the
     * premium manager and three notification factories.
     */
    public Provider dataStorePrefs;

    public Provider helpfulAnnotateNotificationFactory;

    public Provider passwordFeatureNotificationFactory;

    public Provider scanFeatureNotificationFactory;

    /**
     * ConnectivityManagerNetworkMonitor (id 16), injected into the application as
     * ConnectivityListener.
     */
    public Provider networkMonitor;

    /**
     * DefaultCoroutineScope (id 17), shared by the application and the premium manager.
     */
    public Provider appCoroutineScope;

    public Provider contentResolver;

    public Provider premiumManager;

    public Provider appSessionManager;

    public Provider appNotificationSessionManager;

    public Provider rateAppManager;

    public Provider ikBilling;

    /**
     * ConvertWorkEnqueuer (id 24) built over the WorkManager held in workManager (id 25).
     */
    public Provider workManagerWrapper;

    public Provider workManager;

    /**
     * Summary API Retrofit (id 27); summaryApiService (id 26) is created from it.
     */
    public Provider summaryApiRetrofit;

    public Provider summaryApiService;

    /**
     * Translate API Retrofit (id 29); translateApiService (id 28) is created from it.
     */
    public Provider translateApiRetrofit;

    public Provider translateApiService;

    /**
     * Every provider field is assigned before the constructor returns, so a get on any of them
     * cannot meet an unset sibling field.
     */
    public SingletonComponent2(ApplicationContextModule contextModule) {
        this.applicationContextModule = contextModule;
        initialize(contextModule);
    }

    /**
     * Each SwitchingProvider reads sibling fields only when its get runs, so the assignment order
     * here need not follow dependencies; documentProvider (id 1) is set after documentDataSource
     * (id 2), but the reverse order would work too.
     */
    @SuppressWarnings("unchecked")
    private void initialize(ApplicationContextModule contextModule) {
        // DoubleCheck builds each singleton at most once, under a lock, on the first get.
        this.dispatchers = DoubleCheck.provider(new SwitchingProvider(this, 3));
        this.petsAppDatabase = DoubleCheck.provider(new SwitchingProvider(this, 4));
        this.fileRepository = DoubleCheck.provider(new SwitchingProvider(this, 5));
        this.documentDataSource = DoubleCheck.provider(new SwitchingProvider(this, 2));
        this.documentProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
        // SingleCheck also caches, but without locking, so a race may build a factory twice; each
        // factory holds only its SwitchingProvider, so either copy works.
        this.continueReadNotificationFactory = SingleCheck.provider(new SwitchingProvider(this, 0));
        this.moshi = DoubleCheck.provider(new SwitchingProvider(this, 9));
        this.convertFileRetrofit = DoubleCheck.provider(new SwitchingProvider(this, 8));
        this.convertWordToPdfService = DoubleCheck.provider(new SwitchingProvider(this, 7));
        this.convertDortalorOfficeRetrofit = DoubleCheck.provider(new SwitchingProvider(this, 11));
        this.convertHwpService = DoubleCheck.provider(new SwitchingProvider(this, 10));
        this.convertHwpWorkerFactory = SingleCheck.provider(new SwitchingProvider(this, 6));
        this.dataStorePrefs = DoubleCheck.provider(new SwitchingProvider(this, 13));
        this.helpfulAnnotateNotificationFactory = SingleCheck.provider(new SwitchingProvider(this, 12));
        this.passwordFeatureNotificationFactory = SingleCheck.provider(new SwitchingProvider(this, 14));
        this.scanFeatureNotificationFactory = SingleCheck.provider(new SwitchingProvider(this, 15));
        this.networkMonitor = DoubleCheck.provider(new SwitchingProvider(this, 16));
        this.appCoroutineScope = DoubleCheck.provider(new SwitchingProvider(this, 17));
        this.contentResolver = DoubleCheck.provider(new SwitchingProvider(this, 18));
        this.premiumManager = DoubleCheck.provider(new SwitchingProvider(this, 19));
        this.appSessionManager = DoubleCheck.provider(new SwitchingProvider(this, 20));
        this.appNotificationSessionManager = DoubleCheck.provider(new SwitchingProvider(this, 21));
        this.rateAppManager = DoubleCheck.provider(new SwitchingProvider(this, 22));
        this.ikBilling = DoubleCheck.provider(new SwitchingProvider(this, 23));
        this.workManager = DoubleCheck.provider(new SwitchingProvider(this, 25));
        this.workManagerWrapper = DoubleCheck.provider(new SwitchingProvider(this, 24));
        this.summaryApiRetrofit = DoubleCheck.provider(new SwitchingProvider(this, 27));
        this.summaryApiService = DoubleCheck.provider(new SwitchingProvider(this, 26));
        this.translateApiRetrofit = DoubleCheck.provider(new SwitchingProvider(this, 29));
        this.translateApiService = DoubleCheck.provider(new SwitchingProvider(this, 28));
    }

    /**
     * Builds a new, uncached ConvertFileRepositoryImpl from the two convert services, the
     * dispatchers and the error mapper held in fileRepository. The first call forces the Retrofit
     * chains: id 7 needs id 8, which needs Moshi (id 9) and a translate client, and id 10 likewise
     * needs ids 11 and 9.
     */
    public static ConvertFileRepositoryImpl createDocumentRepository(SingletonComponent2 singletonComponent2) {
        return new ConvertFileRepositoryImpl(
                (ConvertWordToPDFService) singletonComponent2.convertWordToPdfService.get(),
                (ConvertDortalorOfficeService) singletonComponent2.convertHwpService.get(),
                (CoroutineDispatchers) singletonComponent2.dispatchers.get(),
                (LocalErrorMapper) singletonComponent2.fileRepository.get());
    }

    /**
     * Builds a new ToolRepositoryImpl over a fresh signature data source and the shared
     * dispatchers; nothing here is cached.
     */
    public static ToolRepositoryImpl createFileRepository(SingletonComponent2 singletonComponent2) {
        return new ToolRepositoryImpl(
                singletonComponent2.createSignatureDataSource(),
                (CoroutineDispatchers) singletonComponent2.dispatchers.get());
    }

    /**
     * Assembles the translate OkHttpClient from a logging interceptor, a
     * TranslateApiKeyInterceptor built from the key factory and the application Context, and the
     * Context itself. Nothing here memoizes the result, so each of the three SwitchingProvider
     * callers (ids 8, 11, 29) runs the factory again.
     */
    public static OkHttpClient createTranslateClient(SingletonComponent2 singletonComponent2) {
        return NetworkModule_Companion_ProvideTranslateOkHttpClientFactory.provideTranslateOkHttpClient(
                NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(),
                new TranslateApiKeyInterceptor(
                        NetworkModule_Companion_ProvideTranslateApiKeyFactoryFactory.provideTranslateApiKeyFactory(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                singletonComponent2.applicationContextModule)),
                ApplicationContextModule_ProvideContextFactory.provideContext(
                        singletonComponent2.applicationContextModule));
    }

    /**
     * An instance method, unlike the static helpers, because it reads this component's fields
     * directly. Each call builds a new ToolPdfDataSourceImpl whose signature DAO comes from the
     * cached database (id 4), so the first call builds the database if no earlier get did.
     */
    public final ToolPdfDataSourceImpl createSignatureDataSource() {
        return new ToolPdfDataSourceImpl(
                ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                (CoroutineDispatchers) dispatchers.get(),
                (LocalErrorMapper) fileRepository.get(),
                DatabaseModule_Companion_ProvideSignatureDaoFactory.provideSignatureDao(
                        (DocumentAppDatabase) petsAppDatabase.get()));
    }

    /**
     * Returns an empty immutable set, so this component contributes no values to that Boolean set
     * binding.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }

    /**
     * Every member except the copy-asset use case comes from a cached singleton. The first call
     * pulls documentProvider, which in turn builds the data source, dispatchers, database and
     * error mapper.
     */
    @Override
    public final void injectPDFReaderApplication(PDFReaderApplication instance) {
        PDFReaderApplication_MembersInjector.injectDataStorePrefs(instance, (SettingsMarker) dataStorePrefs.get());
        PDFReaderApplication_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) networkMonitor.get());
        PDFReaderApplication_MembersInjector.injectAppCoroutineScope(instance, (CoroutineScopeProvider) appCoroutineScope.get());
        PDFReaderApplication_MembersInjector.injectDocumentProvider(instance, (Document2) documentProvider.get());
        PDFReaderApplication_MembersInjector.injectAppCoroutineDispatchers(instance, (CoroutineDispatchers) dispatchers.get());
        // Not cached: each injection gets a new ApplicationContextProvider built from the shared
        // dispatchers and the application Context.
        PDFReaderApplication_MembersInjector.injectCopyAssetUseCase(
                instance,
                new ApplicationContextProvider(
                        (CoroutineDispatchers) dispatchers.get(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)));
    }

    /**
     * Injects the same preferences and document provider the application receives, plus the cached
     * ContentResolver (id 18).
     */
    @Override
    public final void injectRecentFileWidgetProvider(RecentFileWidgetProvider instance) {
        RecentFileWidgetProvider_MembersInjector.injectDataStorePrefs(instance, (SettingsMarker) dataStorePrefs.get());
        RecentFileWidgetProvider_MembersInjector.injectDocumentProvider(instance, (Document2) documentProvider.get());
        RecentFileWidgetProvider_MembersInjector.injectContentResolver(instance, (ContentResolver) contentResolver.get());
    }

    /**
     * Passes this component so the retained scope can reach its singleton providers.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl(self);
    }

    /**
     * The service builder receives no reference to this component.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilderImpl();
    }

    /**
     * Calls provideFactory on every call, with no caching here, over a map from worker class name
     * to assisted-factory provider. Keys must equal the workers' fully qualified class names,
     * because the lookup uses the name WorkManager supplies; a name not listed finds no entry.
     * ImmutableMap.of rejects duplicate keys, so each worker class can appear only once. The
     * values are providers, so each factory is built only when its worker is first requested.
     */
    @Override
    public final HiltWorkerFactory workerFactory() {
        return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
                ImmutableMap.of(
                        "com.dortalor.pdf.reader.notification.ContinueReadNotification",
                        continueReadNotificationFactory,
                        "com.dortalor.pdf.reader.worker.ConvertHwpWorker",
                        convertHwpWorkerFactory,
                        "com.dortalor.pdf.reader.notification.HelpfulAnnotateNotification",
                        helpfulAnnotateNotificationFactory,
                        "com.dortalor.pdf.reader.notification.PasswordFeatureNotification",
                        passwordFeatureNotificationFactory,
                        "com.dortalor.pdf.reader.notification.ScanFeatureNotification",
                        scanFeatureNotificationFactory));
    }
}
