/*
 * Holds one ViewModelFactory per view model type and exposes them to Hilt as a map keyed by view
 * model class. The constructor creates all 31 factories at once and gives each a distinct index
 * from 0 to 30 plus a reference to this component. getHiltViewModelMap() puts the same 31
 * factories into a lazily keyed map, and getHiltViewModelAssistedMap() offers none. The saved
 * state handle and the singleton-level object are final, so they stay fixed for the component's
 * whole life.
 */
package com.dortalor.pdf.reader;

import com.app.di2.SingletonComponent2;
import com.app.di2.ViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import com.google.common.collect.ImmutableMap;
import com.dortalor.pdf.reader.DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class ViewModelComponentImpl extends PDFReaderApplication_HiltComponents$ViewModelC {
    /**
     * Kept from the builder; the same object is also passed into every factory below.
     */
    public final SingletonComponent2 applicationContextModule;

    /**
     * Assigned before the factories are constructed, so any factory that reads it through this
     * component finds it already set.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Every factory field here is final and created in the constructor. The class key it is put
     * under in getHiltViewModelMap() must name the same view model its index selects, or a lookup
     * by one class would return the factory for another.
     */
    public final ViewModelFactory billingSaleViewModelProvider;

    public final ViewModelFactory billingViewModelProvider;

    public final ViewModelFactory bookmarkViewModelProvider;

    public final ViewModelFactory brOnboardViewModelProvider;

    public final ViewModelFactory convertFileViewModelProvider;

    public final ViewModelFactory dialogPasswordViewModelProvider;

    public final ViewModelFactory documentViewModelProvider;

    public final ViewModelFactory drawSignatureViewModelProvider;

    public final ViewModelFactory galleryViewModelProvider;

    /**
     * homeViewModel2Provider (index 9) and homeViewModelProvider (index 10) are separate factories
     * under different keys, one for HomeViewModel2 and one for HomeViewModel.
     */
    public final ViewModelFactory homeViewModel2Provider;

    public final ViewModelFactory homeViewModelProvider;

    public final ViewModelFactory imageToPDFViewModelProvider;

    public final ViewModelFactory interAdsViewModelProvider;

    public final ViewModelFactory languageViewModelProvider;

    public final ViewModelFactory mainViewModelProvider;

    public final ViewModelFactory mergeViewModelProvider;

    public final ViewModelFactory onboardViewModelProvider;

    /**
     * The three p2I factories take indices 17, 18 and 19 and map, in that order, to the
     * document-selection, page-selection and top-level P2I view model keys.
     */
    public final ViewModelFactory p2IDocumentViewModelProvider;

    public final ViewModelFactory p2IPageViewModelProvider;

    public final ViewModelFactory p2IViewModelProvider;

    public final ViewModelFactory pagePreviewViewModelProvider;

    public final ViewModelFactory pdfReaderViewModelProvider;

    public final ViewModelFactory printViewModelProvider;

    public final ViewModelFactory protectPdfViewModelProvider;

    public final ViewModelFactory settingViewModelProvider;

    public final ViewModelFactory shareViewModelProvider;

    public final ViewModelFactory splashViewModelProvider;

    public final ViewModelFactory splitPdfViewModelProvider;

    public final ViewModelFactory summaryViewModelProvider;

    public final ViewModelFactory translateViewModelProvider;

    /**
     * This is the last factory, at index 30. Adding a view model means a new field, the next index
     * 31, a new put() in the map and a larger expected size there.
     */
    public final ViewModelFactory unlockPdfViewModelProvider;

    /**
     * Assigns the two kept fields first and then builds the factories in index order from 0 to 30.
     * Each factory receives this component while the constructor is still running, so at that
     * moment only the fields assigned above it are set.
     */
    public ViewModelComponentImpl(SingletonComponent2 applicationContextModuleParam,
            com.app.di2.ActivityRetainedComponent2 singletonCImplParam,
            SavedStateHandle savedStateHandleParam) {
        this.applicationContextModule = applicationContextModuleParam;
        // Stored as given. The builder has already checked that it is non-null, but this
        // constructor adds no check of its own.
        this.savedStateHandle = savedStateHandleParam;
        // The index tells each provider which view model it creates.
        billingSaleViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 0);
        // Indices rise by one per field, in the same order as the map entries. For example,
        // billingViewModelProvider at index 1 is the second entry, under the BillingViewModel key.
        billingViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 1);
        bookmarkViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 2);
        brOnboardViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 3);
        convertFileViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 4);
        dialogPasswordViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 5);
        documentViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 6);
        drawSignatureViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 7);
        galleryViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 8);
        homeViewModel2Provider = new ViewModelFactory(applicationContextModuleParam, this, 9);
        homeViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 10);
        imageToPDFViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 11);
        interAdsViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 12);
        languageViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 13);
        mainViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 14);
        mergeViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 15);
        onboardViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 16);
        p2IDocumentViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 17);
        p2IPageViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 18);
        p2IViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 19);
        pagePreviewViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 20);
        pdfReaderViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 21);
        printViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 22);
        protectPdfViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 23);
        settingViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 24);
        shareViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 25);
        splashViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 26);
        splitPdfViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 27);
        summaryViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 28);
        translateViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 29);
        // This closes the run, so 31 factories fill indices 0 through 30 with no gaps or repeats.
        unlockPdfViewModelProvider = new ViewModelFactory(applicationContextModuleParam, this, 30);
    }

    /**
     * Builds a new map on every call. An ImmutableMap from string keys to factories is wrapped by
     * LazyClassKeyMap.of, so a lookup by a Class key is matched against these class names. The
     * view model classes therefore need not be loaded just to build the map. For example, asking
     * for the BookmarkViewModel class returns bookmarkViewModelProvider, the factory built with
     * index 2.
     */
    @Override
    public final Map getHiltViewModelMap() {
        // The builder is presized for 31 entries, which matches the 31 put() calls. ImmutableMap's
        // builder throws on a repeated key, so each key must appear exactly once. The raw Map
        // return type leaves the key and value types unchecked for callers.
        return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(31).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_premium_billing_BillingSaleViewModel, billingSaleViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_premium_billing_BillingViewModel, billingViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_widget_bottom_sheet_bookmark_BookmarkViewModel, bookmarkViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_new_onboard_BrOnboardViewModel, brOnboardViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_convert_ConvertFileViewModel, convertFileViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_print_DialogPasswordViewModel, dialogPasswordViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_document_DocumentViewModel, documentViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_signature_draw_DrawSignatureViewModel, drawSignatureViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_image_to_pdf_gallery_GalleryViewModel, galleryViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_home_2_HomeViewModel2, homeViewModel2Provider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_home_HomeViewModel, homeViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_image_to_pdf_ImageToPDFViewModel, imageToPDFViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_base_InterAdsViewModel, interAdsViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_language_LanguageViewModel, languageViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_main_MainViewModel, mainViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_merge_MergeViewModel, mergeViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_onboard_OnboardViewModel, onboardViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_pdf_to_image_document_selection_P2IDocumentViewModel, p2IDocumentViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_pdf_to_image_page_selection_P2IPageViewModel, p2IPageViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_pdf_to_image_P2IViewModel, p2IViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_page_preview_PagePreviewViewModel, pagePreviewViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_pdf_reader_PdfReaderViewModel, pdfReaderViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_print_PrintViewModel, printViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_protect_pdf_ProtectPdfViewModel, protectPdfViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_setting_SettingViewModel, settingViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_share_ShareViewModel, shareViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_splash_SplashViewModel, splashViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_split_pdf_SplitPdfViewModel, splitPdfViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_summary_SummaryViewModel, summaryViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_translate_pdf_TranslateViewModel, translateViewModelProvider).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_unlock_pdf_UnlockPdfViewModel, unlockPdfViewModelProvider).build());
    }

    /**
     * Returns an empty map on every call, so no view model here is registered for assisted
     * creation and all 31 are reached through getHiltViewModelMap().
     */
    @Override
    public final Map getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }
}
