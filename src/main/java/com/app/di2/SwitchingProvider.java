/*
 * Creates every binding of SingletonComponent2, choosing what to build from the integer id given
 * at construction. The component wraps one instance per id in DoubleCheck or SingleCheck, so get
 * does no caching of its own and every call runs the full construction. Dependencies are read from
 * the component's provider fields at get time, so building one binding can recursively build
 * others; for example id 1 pulls id 2, which pulls ids 3, 4 and 5. The worker factories for ids 0,
 * 6, 12, 14 and 15 receive this provider so their create methods can reach the component later.
 */
package com.app.di2;

import androidx.work.WorkManager;

import com.dortalor.global.data.database.DocumentAppDatabase;
import com.dortalor.global.data.database.di.DatabaseModule_Companion_ProvideDocumentDaoFactory;
import com.dortalor.global.data.database.di.DatabaseModule_Companion_ProvidePetsAppDatabaseFactory;
import com.dortalor.global.data.datasource.local.DocumentChangeDataSource;
import com.dortalor.global.data.datasource.local.data_store.DataStorePrefsImpl;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_BaseConvertFileUrlFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_BaseDortalorFileUrlFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_BaseSummaryUrlFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_BaseTranslateUrlFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ConvertFileRetrofitFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ConvertDortalorOfficeFileRetrofitFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideConvertHwpServiceFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideConvertWordToPDFServiceFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideMoshiFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideSummaryApiKeyFactoryFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_ProvideSummaryOkHttpClientFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_SummaryApiRetrofitFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_SummaryApiServiceFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_TranslateApiRetrofitFactory;
import com.dortalor.global.data.remote.di.NetworkModule_Companion_TranslateApiServiceFactory;
import com.dortalor.global.data.utils.ConnectivityManagerNetworkMonitor;
import com.dortalor.pdf.reader.di.AppModule_AppNotificationSessionManagerFactory;
import com.dortalor.pdf.reader.di.AppModule_ProvideAppSessionManagerFactory;
import com.dortalor.pdf.reader.di.AppModule_ProvideContentResolverFactory;
import com.dortalor.pdf.reader.di.AppModule_ProvideDocumentProviderFactory;
import com.dortalor.pdf.reader.di.AppModule_ProvideIKBillingFactory;
import com.dortalor.pdf.reader.di.AppModule_ProvideRateAppManagerFactory;
import com.dortalor.pdf.reader.di.WorkerModule_Companion_ProvideWorkManagerFactory;
import com.dortalor.pdf.reader.presentation.premium.premium_manager.PremiumFlowInfoManagerImpl;
import com.app.concurrency.CoroutineDispatchers;
import com.app.concurrency.CoroutineScopeProvider;
import com.app.concurrency.DefaultCoroutineDispatchers;
import com.app.concurrency.DefaultCoroutineScope;
import com.ralrono.datasource.DocumentRemover;
import com.app.errors.LocalErrorMapper;
import com.app.errors.LocalErrorMapperImpl;
import com.app.interceptors.SummaryApiKeyInterceptor;
import com.squareup.moshi.Moshi;
import com.ralrono.markers.MarkerB;
import com.ralrono.preferences.SettingsMarker;
import com.ralrono.repository3.RepositoryHolder;
import retrofit2.Retrofit;
import com.app.work.ConvertWorkEnqueuer;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

public final class SwitchingProvider implements Provider {

    /**
     * Component whose provider fields supply this binding's dependencies.
     */
    public final SingletonComponent2 singletonComponent;
    /**
     * Selects the case in get; SingletonComponent2 uses ids 0 to 29, and any other value ends in
     * an AssertionError.
     */
    public final int providerId;

    public SwitchingProvider(SingletonComponent2 singletonComponent, int providerId) {
        this.singletonComponent = singletonComponent;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
            {
                // Passes this provider rather than a built dependency, so the document provider is
                // resolved only when a worker is created.
                return new ContinueReadNotificationFactory(this);
            }
            case 1:
            {
                // Wraps the cached DocumentRemover (id 2), viewed as MarkerB, in a
                // RepositoryHolder before handing it to the app module's factory.
                return AppModule_ProvideDocumentProviderFactory.provideDocumentProvider(
                        new RepositoryHolder((MarkerB) singletonComponent.documentDataSource.get()));
            }
            case 2:
            {
                // Builds a DocumentChangeDataSource from the dispatchers (id 3), the document DAO
                // of the database (id 4), the error mapper (id 5) and the application Context,
                // then wraps it in a DocumentRemover.
                return new DocumentRemover(
                        new DocumentChangeDataSource(
                                (CoroutineDispatchers) singletonComponent.dispatchers.get(),
                                DatabaseModule_Companion_ProvideDocumentDaoFactory.provideDocumentDao(
                                        (DocumentAppDatabase) singletonComponent.petsAppDatabase.get()),
                                (LocalErrorMapper) singletonComponent.fileRepository.get(),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        singletonComponent.applicationContextModule)));
            }
            case 3:
            {
                // Has no dependencies; many other ids read this binding.
                return new DefaultCoroutineDispatchers();
            }
            case 4:
            {
                // The database factory needs the dispatchers, so building id 4 also builds id 3 if
                // it is not cached yet.
                return DatabaseModule_Companion_ProvidePetsAppDatabaseFactory.providePetsAppDatabase(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                singletonComponent.applicationContextModule),
                        (CoroutineDispatchers) singletonComponent.dispatchers.get());
            }
            case 5:
            {
                // Has no dependencies; SingletonComponent2 stores it in the field named
                // fileRepository.
                return new LocalErrorMapperImpl();
            }
            case 6:
            {
                // Like id 0, the factory receives this provider and builds its repository and data
                // source for each worker.
                return new ConvertHwpWorkerFactory(this);
            }
            case 7:
            {
                // Service created from the convert-file Retrofit (id 8).
                return NetworkModule_Companion_ProvideConvertWordToPDFServiceFactory
                        .provideConvertWordToPDFService((Retrofit) singletonComponent.convertFileRetrofit.get());
            }
            case 8:
            {
                // Retrofit for the convert-file base URL, sharing Moshi (id 9) and using a client
                // from createTranslateClient, which runs anew for this call.
                return NetworkModule_Companion_ConvertFileRetrofitFactory.convertFileRetrofit(
                        NetworkModule_Companion_BaseConvertFileUrlFactory.baseConvertFileUrl(),
                        (Moshi) singletonComponent.moshi.get(),
                        SingletonComponent2.createTranslateClient(singletonComponent));
            }
            case 9:
            {
                // Has no dependencies; ids 8, 11, 13, 27 and 29 share this one Moshi through the
                // DoubleCheck wrapper.
                return NetworkModule_Companion_ProvideMoshiFactory.provideMoshi();
            }
            case 10:
            {
                // Service created from the Dortalor office Retrofit (id 11).
                return NetworkModule_Companion_ProvideConvertHwpServiceFactory
                        .provideConvertHwpService(
                                (Retrofit) singletonComponent.convertDortalorOfficeRetrofit.get());
            }
            case 11:
            {
                // Built the same way as id 8 but with the Dortalor file base URL, and with its own
                // call to createTranslateClient.
                return NetworkModule_Companion_ConvertDortalorOfficeFileRetrofitFactory
                        .convertDortalorOfficeFileRetrofit(
                                NetworkModule_Companion_BaseDortalorFileUrlFactory.baseDortalorFileUrl(),
                                (Moshi) singletonComponent.moshi.get(),
                                SingletonComponent2.createTranslateClient(singletonComponent));
            }
            case 12:
            {
                // Worker factory; the preferences store (id 13) is read at create time, not here.
                return new HelpfulAnnotateNotificationFactory(this);
            }
            case 13:
            {
                // Preferences store built from the application Context and the shared Moshi (id
                // 9).
                return new DataStorePrefsImpl(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                singletonComponent.applicationContextModule),
                        (Moshi) singletonComponent.moshi.get());
            }
            case 14:
            {
                // Like id 12, for the password feature notification.
                return new PasswordFeatureNotificationFactory(this);
            }
            case 15:
            {
                // Like id 12, for the scan feature notification.
                return new ScanFeatureNotificationFactory(this);
            }
            case 16:
            {
                // Network monitor that needs only the application Context.
                return new ConnectivityManagerNetworkMonitor(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                singletonComponent.applicationContextModule));
            }
            case 17:
            {
                // Builds the app-wide scope and hands it the cached dispatchers (id 3).
                return new DefaultCoroutineScope(
                        (CoroutineDispatchers) singletonComponent.dispatchers.get());
            }
            case 18:
            {
                // ContentResolver obtained from the application Context through the app module.
                return AppModule_ProvideContentResolverFactory.provideContentResolver(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                singletonComponent.applicationContextModule));
            }
            case 19:
            {
                // Premium flow manager over the preferences store (id 13) and the app scope (id
                // 17), so its first get may build both, along with the dispatchers id 17 needs.
                return new PremiumFlowInfoManagerImpl(
                        (SettingsMarker) singletonComponent.dataStorePrefs.get(),
                        (CoroutineScopeProvider) singletonComponent.appCoroutineScope.get());
            }
            // Ids 20 to 23 call argument-free app module factories and depend on no other binding.
            case 20:
            {
                return AppModule_ProvideAppSessionManagerFactory.provideAppSessionManager();
            }
            case 21:
            {
                return AppModule_AppNotificationSessionManagerFactory.appNotificationSessionManager();
            }
            case 22:
            {
                return AppModule_ProvideRateAppManagerFactory.provideRateAppManager();
            }
            case 23:
            {
                return AppModule_ProvideIKBillingFactory.provideIKBilling();
            }
            case 24:
            {
                // Wraps the cached WorkManager (id 25); because the WorkManager is fetched here at
                // get time, the order in which the two fields are assigned does not matter.
                return new ConvertWorkEnqueuer((WorkManager) singletonComponent.workManager.get());
            }
            case 25:
            {
                // WorkManager obtained through the worker module from the application Context.
                return WorkerModule_Companion_ProvideWorkManagerFactory.provideWorkManager(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                singletonComponent.applicationContextModule));
            }
            case 26:
            {
                // Summary service created from the summary Retrofit (id 27).
                return NetworkModule_Companion_SummaryApiServiceFactory.summaryApiService(
                        (Retrofit) singletonComponent.summaryApiRetrofit.get());
            }
            case 27:
            {
                // Summary Retrofit whose OkHttpClient is built inline from a logging interceptor,
                // a SummaryApiKeyInterceptor over the summary key factory and the Context, and the
                // Context itself. Because id 27 is DoubleCheck-cached, this client is made once.
                return NetworkModule_Companion_SummaryApiRetrofitFactory.summaryApiRetrofit(
                        NetworkModule_Companion_BaseSummaryUrlFactory.baseSummaryUrl(),
                        (Moshi) singletonComponent.moshi.get(),
                        NetworkModule_Companion_ProvideSummaryOkHttpClientFactory
                                .provideSummaryOkHttpClient(
                                        NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory
                                                .provideHttpLoggingInterceptor(),
                                        new SummaryApiKeyInterceptor(
                                                NetworkModule_Companion_ProvideSummaryApiKeyFactoryFactory
                                                        .provideSummaryApiKeyFactory(),
                                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                                        singletonComponent.applicationContextModule)),
                                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                                singletonComponent.applicationContextModule)));
            }
            case 28:
            {
                // Translate service created from the translate Retrofit (id 29).
                return NetworkModule_Companion_TranslateApiServiceFactory.translateApiService(
                        (Retrofit) singletonComponent.translateApiRetrofit.get());
            }
            case 29:
            {
                // Translate Retrofit over the translate base URL, the shared Moshi and a client
                // from createTranslateClient.
                return NetworkModule_Companion_TranslateApiRetrofitFactory.translateApiRetrofit(
                        NetworkModule_Companion_BaseTranslateUrlFactory.baseTranslateUrl(),
                        (Moshi) singletonComponent.moshi.get(),
                        SingletonComponent2.createTranslateClient(singletonComponent));
            }
            default:
            {
                // SingletonComponent2 never creates an id outside 0 to 29, so reaching this point
                // means a provider was built with an unknown id; the AssertionError carries that
                // id.
                throw new AssertionError(providerId);
            }
        }
    }
}
