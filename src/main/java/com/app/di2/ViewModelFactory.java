/*
 * Each get call constructs a new ViewModel of the class selected by the providerId fixed at
 * construction. Every case assembles its own constructor arguments. Shared objects come from the
 * singleton component's providers. EventChannel instances and some repositories and use cases are
 * constructed inline on each call. The ViewModelComponentImpl supplies the per-ViewModel
 * SavedStateHandle, and for cases 26, 28 and 29 it also supplies a further group of providers
 * reached through its applicationContextModule field.
 */
package com.app.di2;

import android.content.ContentResolver;

import com.ralrono.hf.IKBilling;
import com.ralrono.datasource.FileDataRepository;
import com.app.concurrency.CoroutineDispatchers;
import com.app.repository.DocumentRepository;
import com.ralrono.preferences.SettingsMarker;
import com.ralrono.repository3.Document2;
import com.app.errors.LocalErrorMapper;
import com.app.work.ConvertWorkerRepository;
import com.dortalor.global.data.database.DocumentAppDatabase;
import com.dortalor.global.data.database.di.DatabaseModule_Companion_ProvideBookmarkDaoFactory;
import com.dortalor.global.data.datasource.local.BookmarkDataSourceImpl;
import com.dortalor.global.data.remote.SummaryApiService;
import com.dortalor.global.data.remote.TranslateApiService;
import com.dortalor.global.data.repository.SignatureRepositoryImp;
import com.dortalor.global.data.repository.SummaryTextRepositoryImpl;
import com.dortalor.global.data.repository.TranslationRepositoryImpl;
import com.dortalor.global.domain.usecase.SummaryTextUseCase;
import com.dortalor.global.domain.usecase.TranslateTextUseCase;
import com.dortalor.pdf.reader.ViewModelComponentImpl;
import com.dortalor.pdf.reader.base.EventChannel;
import com.dortalor.pdf.reader.base.InterAdsViewModel;
import com.dortalor.pdf.reader.presentation.convert.ConvertFileViewModel;
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel;
import com.dortalor.pdf.reader.presentation.home.HomeViewModel;
import com.dortalor.pdf.reader.presentation.home_2.HomeViewModel2;
import com.dortalor.pdf.reader.presentation.image_to_pdf.ImageToPDFViewModel;
import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryViewModel;
import com.dortalor.pdf.reader.presentation.language.LanguageViewModel;
import com.dortalor.pdf.reader.presentation.main.MainViewModel;
import com.dortalor.pdf.reader.presentation.merge.MergeViewModel;
import com.dortalor.pdf.reader.presentation.new_onboard.BrOnboardViewModel;
import com.dortalor.pdf.reader.presentation.onboard.OnboardViewModel;
import com.dortalor.pdf.reader.presentation.page_preview.PagePreviewViewModel;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderViewModel;
import com.dortalor.pdf.reader.presentation.pdf_to_image.P2IViewModel;
import com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentViewModel;
import com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.P2IPageViewModel;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleViewModel;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingViewModel;
import com.dortalor.pdf.reader.presentation.print.DialogPasswordViewModel;
import com.dortalor.pdf.reader.presentation.print.PrintViewModel;
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPdfViewModel;
import com.dortalor.pdf.reader.presentation.setting.SettingViewModel;
import com.dortalor.pdf.reader.presentation.share.ShareViewModel;
import com.dortalor.pdf.reader.presentation.signature.draw.DrawSignatureViewModel;
import com.dortalor.pdf.reader.presentation.splash.SplashViewModel;
import com.dortalor.pdf.reader.presentation.splash.SplashViewModel_Factory;
import com.dortalor.pdf.reader.presentation.splash.SplashViewModel_MembersInjector;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfViewModel;
import com.dortalor.pdf.reader.presentation.summary.SummaryViewModel;
import com.dortalor.pdf.reader.presentation.translate.pdf.TranslateViewModel;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfViewModel;
import com.dortalor.pdf.reader.widget.bottom_sheet.bookmark.BookmarkViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

/**
 * One instance stands for one ViewModel class; the mapping from ids to classes lives entirely in
 * the switch in get.
 */
public final class ViewModelFactory implements Provider {
    /**
     * Supplies application-wide objects: dispatchers, preferences, billing, content resolver,
     * database, document sources, work manager wrapper and the application context module.
     */
    public final SingletonComponent2 singletonComponent;

    /**
     * A per-ViewModel holder. Its savedStateHandle is passed to cases 4, 11, 15, 17, 23 and 27,
     * and its applicationContextModule field provides dispatchers, preferences and API services
     * for cases 26, 28 and 29.
     */
    public final ViewModelComponentImpl moduleHolder;

    /**
     * Picks the switch case in get. The cases cover 0 to 30, and the value never changes after
     * construction.
     */
    public final int providerId;

    public ViewModelFactory(
            SingletonComponent2 singletonComponent,
            ViewModelComponentImpl moduleHolder,
            int providerId) {
        this.singletonComponent = singletonComponent;
        this.moduleHolder = moduleHolder;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        // Fields are copied to locals once so every case reads through the same references.
        ViewModelComponentImpl viewModelComponentImpl = this.moduleHolder;
        SingletonComponent2 component = this.singletonComponent;
        int id = this.providerId;
        switch (id) {

            // Each call creates its own EventChannel, so two ViewModels never share one.
            case 0:
                // com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleViewModel
                return new BillingSaleViewModel(
                        (SettingsMarker) component.dataStorePrefs.get(),
                        new EventChannel(),
                        (IKBilling) component.ikBilling.get());
            // Same preferences and billing as case 0, plus the application context obtained
            // through provideContext on the component's context module.
            case 1:
                // com.dortalor.pdf.reader.presentation.premium.billing.BillingViewModel
                return new BillingViewModel(
                        (SettingsMarker) component.dataStorePrefs.get(),
                        new EventChannel(),
                        (IKBilling) component.ikBilling.get(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                component.applicationContextModule));

            // The bookmark chain is built inline on every call. It is a BookmarkDataSourceImpl
            // over dispatchers, the bookmark DAO obtained from the database provider, and the
            // fileRepository provider's object cast to LocalErrorMapper, all wrapped in a
            // FileDataRepository.
            case 2:
                // com.dortalor.pdf.reader.widget.bottom_sheet.bookmark.BookmarkViewModel
                return new BookmarkViewModel(
                        new FileDataRepository(new BookmarkDataSourceImpl(
                                (CoroutineDispatchers) component.dispatchers.get(),
                                DatabaseModule_Companion_ProvideBookmarkDaoFactory.provideBookmarkDao(
                                        (DocumentAppDatabase) component.petsAppDatabase.get()),
                                (LocalErrorMapper) component.fileRepository.get())),
                        new EventChannel());


            // Takes no dependencies.
            case 3:
                // com.dortalor.pdf.reader.presentation.new_onboard.BrOnboardViewModel
                return new BrOnboardViewModel();


            // Passes two separate document arguments: one from the static createDocumentRepository
            // helper and one from the documentDataSource provider. savedStateHandle comes from the
            // per-ViewModel holder, so it carries this ViewModel's own saved arguments.
            case 4:
                // com.dortalor.pdf.reader.presentation.convert.ConvertFileViewModel
                return new ConvertFileViewModel(
                        (ContentResolver) component.contentResolver.get(),
                        (Document2) component.documentProvider.get(),
                        SingletonComponent2.createDocumentRepository(component),
                        (CoroutineDispatchers) component.dispatchers.get(),
                        (DocumentRepository) component.documentDataSource.get(),
                        new EventChannel(),
                        viewModelComponentImpl.savedStateHandle,
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                component.applicationContextModule));

            // Needs only an event channel.
            case 5:
                // com.dortalor.pdf.reader.presentation.print.DialogPasswordViewModel
                return new DialogPasswordViewModel(new EventChannel());


            // Gets both createFileRepository and createDocumentRepository results, plus the
            // workManagerWrapper provider's object cast to ConvertWorkerRepository.
            case 6:
                // com.dortalor.pdf.reader.presentation.document.DocumentViewModel
                return new DocumentViewModel(
                        new EventChannel(),
                        (ContentResolver) component.contentResolver.get(),
                        (Document2) component.documentProvider.get(),
                        (SettingsMarker) component.dataStorePrefs.get(),
                        SingletonComponent2.createFileRepository(component),
                        (DocumentRepository) component.documentDataSource.get(),
                        SingletonComponent2.createDocumentRepository(component),
                        (ConvertWorkerRepository) component.workManagerWrapper.get(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                component.applicationContextModule));

            // SignatureRepositoryImp is built inline from createSignatureDataSource rather than
            // taken from a provider. dispatchers.get is called twice, once for the repository and
            // once for the ViewModel.
            case 7:
                // com.dortalor.pdf.reader.presentation.signature.draw.DrawSignatureViewModel
                return new DrawSignatureViewModel(
                        new SignatureRepositoryImp(
                                component.createSignatureDataSource(),
                                (CoroutineDispatchers) component.dispatchers.get()),
                        (SettingsMarker) component.dataStorePrefs.get(),
                        new EventChannel(),
                        (CoroutineDispatchers) component.dispatchers.get());


            // Only the content resolver and an event channel.
            case 8:
                // com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryViewModel
                return new GalleryViewModel(
                        (ContentResolver) component.contentResolver.get(),
                        new EventChannel());


            // Takes the same four arguments, in the same order, as HomeViewModel in case 10.
            case 9:
                // com.dortalor.pdf.reader.presentation.home_2.HomeViewModel2
                return new HomeViewModel2(
                        new EventChannel(),
                        (Document2) component.documentProvider.get(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                component.applicationContextModule),
                        (SettingsMarker) component.dataStorePrefs.get());


            // Mirrors case 9.
            case 10:
                // com.dortalor.pdf.reader.presentation.home.HomeViewModel
                return new HomeViewModel(
                        new EventChannel(),
                        (Document2) component.documentProvider.get(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                component.applicationContextModule),
                        (SettingsMarker) component.dataStorePrefs.get());

            // savedStateHandle sits before the event channel here, matching this constructor's
            // parameter order.
            case 11:
                // com.dortalor.pdf.reader.presentation.image_to_pdf.ImageToPDFViewModel
                return new ImageToPDFViewModel(
                        (ContentResolver) component.contentResolver.get(),
                        SingletonComponent2.createFileRepository(component),
                        (DocumentRepository) component.documentDataSource.get(),
                        viewModelComponentImpl.savedStateHandle,
                        new EventChannel());

            // Needs only an event channel.
            case 12:
                // com.dortalor.pdf.reader.base.InterAdsViewModel
                return new InterAdsViewModel(new EventChannel());


            // Only preferences, with no event channel.
            case 13:
                // com.dortalor.pdf.reader.presentation.language.LanguageViewModel
                return new LanguageViewModel((SettingsMarker) component.dataStorePrefs.get());

            // dataStorePrefs.get is called twice to fill two SettingsMarker parameters. Whether
            // both receive the same object depends on how that provider is scoped.
            case 14:
                // com.dortalor.pdf.reader.presentation.main.MainViewModel
                return new MainViewModel(
                        new EventChannel(),
                        (SettingsMarker) component.dataStorePrefs.get(),
                        (Document2) component.documentProvider.get(),
                        (SettingsMarker) component.dataStorePrefs.get(),
                        (CoroutineDispatchers) component.dispatchers.get(),
                        (IKBilling) component.ikBilling.get(),
                        (DocumentRepository) component.documentDataSource.get(),
                        (ConvertWorkerRepository) component.workManagerWrapper.get(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                component.applicationContextModule));


            // The application context and savedStateHandle come last here. Argument order follows
            // each constructor, not a pattern shared across cases.
            case 15:
                // com.dortalor.pdf.reader.presentation.merge.MergeViewModel
                return new MergeViewModel(
                        (ContentResolver) component.contentResolver.get(),
                        (Document2) component.documentProvider.get(),
                        SingletonComponent2.createFileRepository(component),
                        (CoroutineDispatchers) component.dispatchers.get(),
                        (DocumentRepository) component.documentDataSource.get(),
                        new EventChannel(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                component.applicationContextModule),
                        viewModelComponentImpl.savedStateHandle);


            // Takes no dependencies.
            case 16:
                // com.dortalor.pdf.reader.presentation.onboard.OnboardViewModel
                return new OnboardViewModel();


            // Document selection receives the shared content resolver and document provider, plus
            // this ViewModel's savedStateHandle.
            case 17:
                // com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentViewModel
                return new P2IDocumentViewModel(
                        new EventChannel(),
                        (ContentResolver) component.contentResolver.get(),
                        (Document2) component.documentProvider.get(),
                        viewModelComponentImpl.savedStateHandle);


            // Page selection receives only an event channel and a file repository from the static
            // helper.
            case 18:
                // com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.P2IPageViewModel
                return new P2IPageViewModel(
                        new EventChannel(),
                        SingletonComponent2.createFileRepository(component));


            // Only the application context and dispatchers.
            case 19:
                // com.dortalor.pdf.reader.presentation.pdf_to_image.P2IViewModel
                return new P2IViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                component.applicationContextModule),
                        (CoroutineDispatchers) component.dispatchers.get());

            // A file repository from the static helper, plus an event channel.
            case 20:
                // com.dortalor.pdf.reader.presentation.page_preview.PagePreviewViewModel
                return new PagePreviewViewModel(
                        SingletonComponent2.createFileRepository(component),
                        new EventChannel());


            // Like case 7, builds its own SignatureRepositoryImp inline, and again calls
            // dispatchers.get twice.
            case 21:
                // com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderViewModel
                return new PdfReaderViewModel(
                        (ContentResolver) component.contentResolver.get(),
                        new EventChannel(),
                        (Document2) component.documentProvider.get(),
                        (SettingsMarker) component.dataStorePrefs.get(),
                        (DocumentRepository) component.documentDataSource.get(),
                        new SignatureRepositoryImp(
                                component.createSignatureDataSource(),
                                (CoroutineDispatchers) component.dispatchers.get()),
                        (ConvertWorkerRepository) component.workManagerWrapper.get(),
                        (CoroutineDispatchers) component.dispatchers.get(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                component.applicationContextModule));

            // Event channel, content resolver and document provider.
            case 22:
                // com.dortalor.pdf.reader.presentation.print.PrintViewModel
                return new PrintViewModel(
                        new EventChannel(),
                        (ContentResolver) component.contentResolver.get(),
                        (Document2) component.documentProvider.get());

            // Event channel and this ViewModel's savedStateHandle.
            case 23:
                // com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPdfViewModel
                return new ProtectPdfViewModel(
                        new EventChannel(),
                        viewModelComponentImpl.savedStateHandle);

            // The context is the first argument and the event channel the last.
            case 24:
                // com.dortalor.pdf.reader.presentation.setting.SettingViewModel
                return new SettingViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                component.applicationContextModule),
                        (SettingsMarker) component.dataStorePrefs.get(),
                        (Document2) component.documentProvider.get(),
                        (ContentResolver) component.contentResolver.get(),
                        new EventChannel());

            // Has no event channel. It gets the context, dispatchers and preferences.
            case 25:
                // com.dortalor.pdf.reader.presentation.share.ShareViewModel
                return new ShareViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                component.applicationContextModule),
                        (CoroutineDispatchers) component.dispatchers.get(),
                        (SettingsMarker) component.dataStorePrefs.get());

            // Built through the generated factory's newInstance rather than a direct constructor
            // call, and then member-injected before being returned.
            case 26:
                // com.dortalor.pdf.reader.presentation.splash.SplashViewModel
                SplashViewModel splashViewModel =
                        SplashViewModel_Factory.newInstance(
                                new EventChannel(),
                                (CoroutineDispatchers) component.dispatchers.get(),
                                (SettingsMarker) component.dataStorePrefs.get(),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        component.applicationContextModule));
                // The dataStore member is set from the provider reached through
                // viewModelComponentImpl.applicationContextModule, not from the singleton
                // component. Because it runs after newInstance, the constructor cannot see this
                // value.
                SplashViewModel_MembersInjector.injectDataStore(
                        splashViewModel, (SettingsMarker) viewModelComponentImpl.applicationContextModule.dataStorePrefs.get());
                return splashViewModel;


            case 27:
                // com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfViewModel
                return new SplitPdfViewModel(
                        (ContentResolver) component.contentResolver.get(),
                        SingletonComponent2.createFileRepository(component),
                        new EventChannel(),
                        (Document2) component.documentProvider.get(),
                        (DocumentRepository) component.documentDataSource.get(),
                        viewModelComponentImpl.savedStateHandle);


            // The summary use case is built inline over a SummaryTextRepositoryImpl. That
            // repository takes its dispatchers and SummaryApiService from
            // viewModelComponentImpl.applicationContextModule, while the ViewModel's own
            // dispatchers come from the singleton component.
            case 28:
                // com.dortalor.pdf.reader.presentation.summary.SummaryViewModel
                return new SummaryViewModel(
                        new EventChannel(),
                        (CoroutineDispatchers) component.dispatchers.get(),
                        new SummaryTextUseCase(
                                new SummaryTextRepositoryImpl(
                                        (CoroutineDispatchers) viewModelComponentImpl.applicationContextModule.dispatchers.get(),
                                        (SummaryApiService) viewModelComponentImpl.applicationContextModule.summaryApiService.get())),
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                component.applicationContextModule),
                        (SettingsMarker) component.dataStorePrefs.get(),
                        SingletonComponent2.createFileRepository(component));

            // Mirrors case 28 for translation. A TranslateTextUseCase is built over a
            // TranslationRepositoryImpl, whose dispatchers and TranslateApiService come from
            // viewModelComponentImpl.applicationContextModule.
            case 29:
                return new TranslateViewModel(new EventChannel(), new TranslateTextUseCase(new TranslationRepositoryImpl((CoroutineDispatchers) viewModelComponentImpl.applicationContextModule.dispatchers.get(), (TranslateApiService) viewModelComponentImpl.applicationContextModule.translateApiService.get())), (CoroutineDispatchers) component.dispatchers.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

            // Needs only an event channel.
            case 30:
                return new UnlockPdfViewModel(new EventChannel());

            // Any id outside 0 to 30 ends here, so a providerId of 31 makes get throw
            // AssertionError(31). A new ViewModel needs its own case above.
            default:
                throw new AssertionError(id);
        }
    }
}
