package com.dortalor.pdf.reader;

import com.app.di2.SingletonComponent2;
import com.appcore.di.SwitchingProvider;
import androidx.lifecycle.SavedStateHandle;
import com.google.common.collect.ImmutableMap;
import com.dortalor.pdf.reader.DaggerPDFReaderApplication_HiltComponents_SingletonC.ViewModelCImpl.LazyClassKeyProvider;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * Holds one provider per view model, 31 in all, and exposes them through getHiltViewModelMap.
 */
public final class ViewModelComponentImpl extends PDFReaderApplication_HiltComponents$ViewModelC {
    public final SingletonComponent2 applicationContextModule;

    public final SavedStateHandle savedStateHandle;

    public final SwitchingProvider billingSaleViewModelProvider;

    public final SwitchingProvider billingViewModelProvider;

    public final SwitchingProvider bookmarkViewModelProvider;

    public final SwitchingProvider brOnboardViewModelProvider;

    public final SwitchingProvider convertFileViewModelProvider;

    public final SwitchingProvider dialogPasswordViewModelProvider;

    public final SwitchingProvider documentViewModelProvider;

    public final SwitchingProvider drawSignatureViewModelProvider;

    public final SwitchingProvider galleryViewModelProvider;

    public final SwitchingProvider homeViewModel2Provider;

    public final SwitchingProvider homeViewModelProvider;

    public final SwitchingProvider imageToPDFViewModelProvider;

    public final SwitchingProvider interAdsViewModelProvider;

    public final SwitchingProvider languageViewModelProvider;

    public final SwitchingProvider mainViewModelProvider;

    public final SwitchingProvider mergeViewModelProvider;

    public final SwitchingProvider onboardViewModelProvider;

    public final SwitchingProvider p2IDocumentViewModelProvider;

    public final SwitchingProvider p2IPageViewModelProvider;

    public final SwitchingProvider p2IViewModelProvider;

    public final SwitchingProvider pagePreviewViewModelProvider;

    public final SwitchingProvider pdfReaderViewModelProvider;

    public final SwitchingProvider printViewModelProvider;

    public final SwitchingProvider protectPdfViewModelProvider;

    public final SwitchingProvider settingViewModelProvider;

    public final SwitchingProvider shareViewModelProvider;

    public final SwitchingProvider splashViewModelProvider;

    public final SwitchingProvider splitPdfViewModelProvider;

    public final SwitchingProvider summaryViewModelProvider;

    public final SwitchingProvider translateViewModelProvider;

    public final SwitchingProvider unlockPdfViewModelProvider;

    public ViewModelComponentImpl(SingletonComponent2 applicationContextModuleParam,
            com.app.di2.ActivityRetainedComponent2 singletonCImplParam,
            SavedStateHandle savedStateHandleParam) {
        // These two fields are assigned before any provider is built. Each provider receives this
        // component while the constructor is still running.
        this.applicationContextModule = applicationContextModuleParam;
        this.savedStateHandle = savedStateHandleParam;
        // The index tells each provider which view model it creates.
        billingSaleViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 0);
        billingViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 1);
        bookmarkViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 2);
        brOnboardViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 3);
        convertFileViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 4);
        dialogPasswordViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 5);
        documentViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 6);
        drawSignatureViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 7);
        galleryViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 8);
        homeViewModel2Provider = new SwitchingProvider(applicationContextModuleParam, this, 9);
        homeViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 10);
        imageToPDFViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 11);
        interAdsViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 12);
        languageViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 13);
        mainViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 14);
        mergeViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 15);
        onboardViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 16);
        p2IDocumentViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 17);
        p2IPageViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 18);
        p2IViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 19);
        pagePreviewViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 20);
        pdfReaderViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 21);
        printViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 22);
        protectPdfViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 23);
        settingViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 24);
        shareViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 25);
        splashViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 26);
        splitPdfViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 27);
        summaryViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 28);
        translateViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 29);
        // Indices run from 0 to 30 with no gaps. A new view model would take index 31, need its
        // own entry in getHiltViewModelMap, and raise the expected size there to 32.
        unlockPdfViewModelProvider = new SwitchingProvider(applicationContextModuleParam, this, 30);
    }

    /**
     * Builds a fresh map on every call. The keys are class-name constants, so LazyClassKeyMap
     * matches lookups by class name and the view model classes need not be loaded just to fill the
     * map.
     */
    @Override
    public final Map getHiltViewModelMap() {
        // Each key may appear only once, because the ImmutableMap builder throws at build() on a
        // duplicate key. The size hint of 31 equals the number of put calls. A wrong hint would
        // change only allocation, not the contents.
        return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(31).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_premium_billing_BillingSaleViewModel, billingSaleViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_premium_billing_BillingViewModel, billingViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_widget_bottom_sheet_bookmark_BookmarkViewModel, bookmarkViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_new_onboard_BrOnboardViewModel, brOnboardViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_convert_ConvertFileViewModel, convertFileViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_print_DialogPasswordViewModel, dialogPasswordViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_document_DocumentViewModel, documentViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_signature_draw_DrawSignatureViewModel, drawSignatureViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_image_to_pdf_gallery_GalleryViewModel, galleryViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_home_2_HomeViewModel2, homeViewModel2Provider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_home_HomeViewModel, homeViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_image_to_pdf_ImageToPDFViewModel, imageToPDFViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_base_InterAdsViewModel, interAdsViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_language_LanguageViewModel, languageViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_main_MainViewModel, mainViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_merge_MergeViewModel, mergeViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_onboard_OnboardViewModel, onboardViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_pdf_to_image_document_selection_P2IDocumentViewModel, p2IDocumentViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_pdf_to_image_page_selection_P2IPageViewModel, p2IPageViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_pdf_to_image_P2IViewModel, p2IViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_page_preview_PagePreviewViewModel, pagePreviewViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_pdf_reader_PdfReaderViewModel, pdfReaderViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_print_PrintViewModel, printViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_protect_pdf_ProtectPdfViewModel, protectPdfViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_setting_SettingViewModel, settingViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_share_ShareViewModel, shareViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_splash_SplashViewModel, splashViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_split_pdf_SplitPdfViewModel, splitPdfViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_summary_SummaryViewModel, summaryViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_translate_pdf_TranslateViewModel, translateViewModelProvider).put(LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_unlock_pdf_UnlockPdfViewModel, unlockPdfViewModelProvider).build());
    }

    /**
     * Always returns an empty map, so no view model is resolved through the assisted lookup.
     */
    @Override
    public final Map getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }
}
