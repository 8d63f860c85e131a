/*
 * Sets the injected fields of a PDFReaderApplication from six providers. The instance holds one
 * Provider per field. injectMembers() calls get() on each one and hands the result to a matching
 * static setter, which writes straight to the application's field. The static setters can also be
 * called alone to fill a single field without building an injector. Because the setters assign the
 * fields directly from this class, those fields cannot be private.
 */
package com.dortalor.pdf.reader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PDFReaderApplication_MembersInjector implements MembersInjector<PDFReaderApplication> {
    private final Provider<com.ralrono.preferences.SettingsMarker> dataStorePrefsProvider;

    private final Provider<com.dortalor.network.monitor.ConnectivityListener> networkMonitorProvider;

    private final Provider<com.app.concurrency.CoroutineScopeProvider> appCoroutineScopeProvider;

    /**
     * This field holds a Provider of Document2 and feeds the application field that is also named
     * documentProvider. That application field receives the Document2 itself, not a Provider.
     */
    private final Provider<com.ralrono.repository3.Document2> documentProvider;

    private final Provider<com.app.concurrency.CoroutineDispatchers> appCoroutineDispatchersProvider;

    /**
     * Feeds the application's copyAssetUseCase field, whose type is CacheMarker.
     */
    private final Provider<com.app.tags.CacheMarker> copyAssetUseCaseProvider;

    /**
     * Stores the six providers without calling them, so no dependency is created until
     * injectMembers() runs.
     */
    public PDFReaderApplication_MembersInjector(
            Provider<com.ralrono.preferences.SettingsMarker> dataStorePrefsProvider,
            Provider<com.dortalor.network.monitor.ConnectivityListener> networkMonitorProvider,
            Provider<com.app.concurrency.CoroutineScopeProvider> appCoroutineScopeProvider,
            Provider<com.ralrono.repository3.Document2> documentProvider,
            Provider<com.app.concurrency.CoroutineDispatchers> appCoroutineDispatchersProvider,
            Provider<com.app.tags.CacheMarker> copyAssetUseCaseProvider) {
        this.dataStorePrefsProvider = dataStorePrefsProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.appCoroutineScopeProvider = appCoroutineScopeProvider;
        this.documentProvider = documentProvider;
        this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
        this.copyAssetUseCaseProvider = copyAssetUseCaseProvider;
    }

    /**
     * Static factory taking the same parameters in the same order as the constructor. It only
     * forwards them, so the argument order must match in both places.
     */
    public static MembersInjector<PDFReaderApplication> create(
            Provider<com.ralrono.preferences.SettingsMarker> dataStorePrefsProvider,
            Provider<com.dortalor.network.monitor.ConnectivityListener> networkMonitorProvider,
            Provider<com.app.concurrency.CoroutineScopeProvider> appCoroutineScopeProvider,
            Provider<com.ralrono.repository3.Document2> documentProvider,
            Provider<com.app.concurrency.CoroutineDispatchers> appCoroutineDispatchersProvider,
            Provider<com.app.tags.CacheMarker> copyAssetUseCaseProvider) {
        return new PDFReaderApplication_MembersInjector(dataStorePrefsProvider, networkMonitorProvider, appCoroutineScopeProvider, documentProvider, appCoroutineDispatchersProvider, copyAssetUseCaseProvider);
    }

    @Override
    public void injectMembers(PDFReaderApplication instance) {
        injectDataStorePrefs(instance, dataStorePrefsProvider.get());
        injectNetworkMonitor(instance, networkMonitorProvider.get());
        injectAppCoroutineScope(instance, appCoroutineScopeProvider.get());
        injectDocumentProvider(instance, documentProvider.get());
        injectAppCoroutineDispatchers(instance, appCoroutineDispatchersProvider.get());
        injectCopyAssetUseCase(instance, copyAssetUseCaseProvider.get());
    }

    /**
     * The annotation records the fully qualified target field. The setter does no null check of
     * its own, so a null argument is written as it is.
     */
    @InjectedFieldSignature("com.dortalor.pdf.reader.PDFReaderApplication.appCoroutineDispatchers")
    public static void injectAppCoroutineDispatchers(PDFReaderApplication instance,
            com.app.concurrency.CoroutineDispatchers appCoroutineDispatchers) {
        instance.appCoroutineDispatchers = appCoroutineDispatchers;
    }

    @InjectedFieldSignature("com.dortalor.pdf.reader.PDFReaderApplication.appCoroutineScope")
    public static void injectAppCoroutineScope(PDFReaderApplication instance,
            com.app.concurrency.CoroutineScopeProvider appCoroutineScope) {
        instance.appCoroutineScope = appCoroutineScope;
    }

    @InjectedFieldSignature("com.dortalor.pdf.reader.PDFReaderApplication.copyAssetUseCase")
    public static void injectCopyAssetUseCase(PDFReaderApplication instance,
            com.app.tags.CacheMarker copyAssetUseCase) {
        instance.copyAssetUseCase = copyAssetUseCase;
    }

    @InjectedFieldSignature("com.dortalor.pdf.reader.PDFReaderApplication.dataStorePrefs")
    public static void injectDataStorePrefs(PDFReaderApplication instance,
            com.ralrono.preferences.SettingsMarker dataStorePrefs) {
        instance.dataStorePrefs = dataStorePrefs;
    }

    @InjectedFieldSignature("com.dortalor.pdf.reader.PDFReaderApplication.documentProvider")
    public static void injectDocumentProvider(PDFReaderApplication instance,
            com.ralrono.repository3.Document2 documentProvider) {
        instance.documentProvider = documentProvider;
    }

    @InjectedFieldSignature("com.dortalor.pdf.reader.PDFReaderApplication.networkMonitor")
    public static void injectNetworkMonitor(PDFReaderApplication instance,
            com.dortalor.network.monitor.ConnectivityListener networkMonitor) {
        instance.networkMonitor = networkMonitor;
    }
}
