/*
 * Injects the PDF reader app's activities and supplies the builders and view model key map that an
 * activity needs. Everything is drawn from two parent components passed in at construction. Each
 * public inject override hands its activity to a private helper. The helper writes fields through
 * per-class MembersInjector calls, taking each value from a provider on the singleton component
 * and casting it to the type the field expects. Every helper except the SampleBaseActivity one
 * sets the premium flow marker and the network monitor; a few also set a set-app-default manager,
 * dispatchers, document action utilities or the main-screen set. The view model, fragment and view
 * builder methods each return a new builder per call, and only the fragment and view builders also
 * receive this component.
 */
package com.dortalor.pdf.reader;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dortalor.pdf.reader.base.BaseActivity_MembersInjector;
import com.dortalor.pdf.reader.base.InterAdsViewModel_HiltModules;
import com.dortalor.pdf.reader.base.SampleBaseActivity;
import com.dortalor.pdf.reader.base.SampleBaseActivity_MembersInjector;
import com.dortalor.pdf.reader.presentation.add_image_annot.AddImageAnnotActivity;
import com.dortalor.pdf.reader.presentation.add_text.AddTextActivity;
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity;
import com.dortalor.pdf.reader.presentation.convert.ConvertFileViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity;
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity_MembersInjector;
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.exit.ExitActivity;
import com.dortalor.pdf.reader.presentation.feedback.FeedbackActivity;
import com.dortalor.pdf.reader.presentation.home.HomeViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.home_2.HomeViewModel2_HiltModules;
import com.dortalor.pdf.reader.presentation.image_to_pdf.ImageToPDFActivity;
import com.dortalor.pdf.reader.presentation.image_to_pdf.ImageToPDFViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.language.LanguageViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.main.MainActivity_MembersInjector;
import com.dortalor.pdf.reader.presentation.main.MainViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActEditPDF;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActMergePDF;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActPDFToImage;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActPDFToWord;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActProtectPDF;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActReadPDF;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActScanPDF;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActSplitPDF;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActWordToPDF;
import com.dortalor.pdf.reader.presentation.merge.MergeManageActivity;
import com.dortalor.pdf.reader.presentation.merge.MergeViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.new_onboard.BrOnboardViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.onboard.OnboardViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.page_preview.PagePreviewViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.pdf_reader.MultipleInstancePdfReaderActivity;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity_MembersInjector;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.pdf_to_image.P2IViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.pdf_to_image.Pdf2ImageActivity;
import com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.P2IPageViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingActivity;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleActivity;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.print.DialogPasswordViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.print.PrintDocumentActivity;
import com.dortalor.pdf.reader.presentation.print.PrintViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPdfActivity;
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPdfViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.scan.ScanActivity;
import com.dortalor.pdf.reader.presentation.search.SearchActivity;
import com.dortalor.pdf.reader.presentation.setting.SettingActivity;
import com.dortalor.pdf.reader.presentation.setting.SettingViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.share.ShareActivity;
import com.dortalor.pdf.reader.presentation.share.ShareActivity_MembersInjector;
import com.dortalor.pdf.reader.presentation.share.ShareViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.signature.SignatureActivity;
import com.dortalor.pdf.reader.presentation.signature.draw.DrawSignatureViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.splash.SplashViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfActivity;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.summary.SummaryPdfActivity;
import com.dortalor.pdf.reader.presentation.summary.SummaryViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.translate.TranslatePdfActivity;
import com.dortalor.pdf.reader.presentation.translate.pdf.TranslateViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfActivity;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfViewModel_HiltModules;
import com.dortalor.pdf.reader.utils.DocumentActionUtils;
import com.dortalor.pdf.reader.widget.bottom_sheet.bookmark.BookmarkViewModel_HiltModules;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.GuideSetAppDefaultActivity;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.GuideSetAppDefaultActivity_MembersInjector;
import com.app.di2.ActivityRetainedComponent2;
import com.app.di2.SingletonComponent2;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;
import android.content.ContentResolver;
import com.app.concurrency.CoroutineDispatchers;
import com.app.config.UiFlags;
import com.app.premium.PremiumFlowMarker;
import com.dortalor.network.monitor.ConnectivityListener;
import com.dortalor.pdf.reader.utils.SetAppDefaultManager;
import com.ralrono.repository3.Document2;

/**
 * Keeps no state beyond the two parent references and the self alias. Each dependency is fetched
 * or built when asked for rather than cached here, and the fields are public, so any code holding
 * this component can read its parents directly.
 */
public final class ActivityComponentImpl extends PDFReaderApplication_HiltComponents$ActivityC {
    /**
     * Source of every value this class injects. Each helper reads a provider field from it and
     * calls get() during injection, so an activity receives whatever that provider returns at that
     * moment.
     */
    public final SingletonComponent2 singletonComponent;
    /**
     * Never read by the injection helpers. It is only forwarded to the view model, fragment and
     * view builders as their second argument.
     */
    public final ActivityRetainedComponent2 activityRetainedComponent;
    /**
     * Alias of this, handed to the fragment and view builders as their parent activity component.
     * As a final field with an initialiser, it is already set before the constructor body runs.
     */
    public final ActivityComponentImpl self = this;

    public ActivityComponentImpl(
            SingletonComponent2 singletonComponent,
            ActivityRetainedComponent2 activityRetainedComponent) {
        // Neither argument is checked. A null singletonComponent surfaces only later, as a
        // NullPointerException on the first inject or createDocumentActionUtils call. A null
        // activityRetainedComponent is passed on to every builder without complaint.
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Every public override follows this shape: it forwards to a private helper whose name ends in
     * 2 and discards the returned instance. The helpers return it only so callers may chain, which
     * the CanIgnoreReturnValue marking on the annotated ones permits.
     */
    @Override
    public void injectShareActivity(ShareActivity shareActivity) { injectShareActivity2(shareActivity); }

    @Override
    public void injectFeedbackActivity(FeedbackActivity feedbackActivity) { injectFeedbackActivity2(feedbackActivity); }

    @Override
    public void injectTranslatePdfActivity(TranslatePdfActivity translatePdfActivity) { injectTranslatePdfActivity2(translatePdfActivity); }

    /**
     * Has no helper of its own. The activity is passed as a PdfReaderActivity, which compiles only
     * because it is one, so it receives exactly the reader's three fields, including the
     * set-app-default manager. A field declared only on the subclass is not set by this path.
     */
    @Override
    public void injectMultipleInstancePdfReaderActivity(MultipleInstancePdfReaderActivity multipleInstancePdfReaderActivity) { injectPdfReaderActivity2(multipleInstancePdfReaderActivity); }

    @Override
    public void injectBillingActivity(BillingActivity billingActivity) { injectBillingActivity2(billingActivity); }

    /**
     * MainActivity receives the largest field set here, five values. The nine MainAct overrides
     * further down reach helpers that repeat the same five calls.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) { injectMainActivity2(mainActivity); }

    @Override
    public void injectMergeManageActivity(MergeManageActivity mergeManageActivity) { injectMergeManageActivity2(mergeManageActivity); }

    @Override
    public void injectBillingSaleActivity(BillingSaleActivity billingSaleActivity) { injectBillingSaleActivity2(billingSaleActivity); }

    @Override
    public void injectPdfReaderActivity(PdfReaderActivity pdfReaderActivity) { injectPdfReaderActivity2(pdfReaderActivity); }

    @Override
    public void injectPrintDocumentActivity(PrintDocumentActivity printDocumentActivity) { injectPrintDocumentActivity2(printDocumentActivity); }

    @Override
    public void injectSummaryPdfActivity(SummaryPdfActivity summaryPdfActivity) { injectSummaryPdfActivity2(summaryPdfActivity); }

    @Override
    public void injectUnlockPdfActivity(UnlockPdfActivity unlockPdfActivity) { injectUnlockPdfActivity2(unlockPdfActivity); }

    @Override
    public void injectSplitPdfActivity(SplitPdfActivity splitPdfActivity) { injectSplitPdfActivity2(splitPdfActivity); }

    @Override
    public void injectProtectPdfActivity(ProtectPdfActivity protectPdfActivity) { injectProtectPdfActivity2(protectPdfActivity); }

    @Override
    public void injectPdf2ImageActivity(Pdf2ImageActivity pdf2ImageActivity) { injectPdf2ImageActivity2(pdf2ImageActivity); }

    @Override
    public void injectScanActivity(ScanActivity scanActivity) { injectScanActivity2(scanActivity); }

    @Override
    public void injectSignatureActivity(SignatureActivity signatureActivity) { injectSignatureActivity2(signatureActivity); }

    @Override
    public void injectViewOtherFileActivity(ViewOtherFileActivity viewOtherFileActivity) { injectViewOtherFileActivity2(viewOtherFileActivity); }

    @Override
    public void injectImageToPDFActivity(ImageToPDFActivity imageToPDFActivity) { injectImageToPDFActivity2(imageToPDFActivity); }

    @Override
    public void injectConvertFileActivity(ConvertFileActivity convertFileActivity) { injectConvertFileActivity2(convertFileActivity); }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) { injectSettingActivity2(settingActivity); }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) { injectSearchActivity2(searchActivity); }

    @Override
    public void injectAddTextActivity(AddTextActivity addTextActivity) { injectAddTextActivity2(addTextActivity); }

    @Override
    public void injectAddImageAnnotActivity(AddImageAnnotActivity addImageAnnotActivity) { injectAddImageAnnotActivity2(addImageAnnotActivity); }

    /**
     * SampleBaseActivity is the single type whose helper sets the premium flow marker alone.
     */
    @Override
    public void injectSampleBaseActivity(SampleBaseActivity sampleBaseActivity) { injectSampleBaseActivity2(sampleBaseActivity); }

    /**
     * GuideSetAppDefaultActivity takes four fields, the most of any screen outside the main-screen
     * group, and is the only one given coroutine dispatchers.
     */
    @Override
    public void injectGuideSetAppDefaultActivity(GuideSetAppDefaultActivity guideSetAppDefaultActivity) { injectGuideSetAppDefaultActivity2(guideSetAppDefaultActivity); }

    @Override
    public void injectExitActivity(ExitActivity exitActivity) { injectExitActivity2(exitActivity); }

    /**
     * Each of the nine MainAct entries routes to a dedicated helper whose body matches
     * injectMainActivity2 call for call. Since MainActivity_MembersInjector accepts these types,
     * they share MainActivity's injected fields. A new MainActivity field must therefore be
     * written into all ten helpers.
     */
    @Override
    public void injectMainActReadPDF(MainActReadPDF mainActReadPDF) { injectMainActReadPDF2(mainActReadPDF); }

    @Override
    public void injectMainActScanPDF(MainActScanPDF mainActScanPDF) { injectMainActScanPDF2(mainActScanPDF); }

    @Override
    public void injectMainActPDFToImage(MainActPDFToImage mainActPDFToImage) { injectMainActPDFToImage2(mainActPDFToImage); }

    @Override
    public void injectMainActSplitPDF(MainActSplitPDF mainActSplitPDF) { injectMainActSplitPDF2(mainActSplitPDF); }

    @Override
    public void injectMainActEditPDF(MainActEditPDF mainActEditPDF) { injectMainActEditPDF2(mainActEditPDF); }

    @Override
    public void injectMainActMergePDF(MainActMergePDF mainActMergePDF) { injectMainActMergePDF2(mainActMergePDF); }

    @Override
    public void injectMainActWordToPDF(MainActWordToPDF mainActWordToPDF) { injectMainActWordToPDF2(mainActWordToPDF); }

    @Override
    public void injectMainActPDFToWord(MainActPDFToWord mainActPDFToWord) { injectMainActPDFToWord2(mainActPDFToWord); }

    @Override
    public void injectMainActProtectPDF(MainActProtectPDF mainActProtectPDF) { injectMainActProtectPDF2(mainActProtectPDF); }

    /**
     * When creating AddImageAnnotActivity instance, inject AddImageAnnotActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private AddImageAnnotActivity injectAddImageAnnotActivity2(AddImageAnnotActivity instance) {
        // Sets the pair shared by every screen but SampleBaseActivity: the premium flow marker
        // from premiumManager, then the network monitor from networkMonitor. Each get() result is
        // cast, so a provider yielding another type throws ClassCastException here, while this
        // activity is being injected.
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        return instance;
    }

    /**
     * When creating AddTextActivity instance, inject AddTextActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private AddTextActivity injectAddTextActivity2(AddTextActivity instance) {
        // The field set is identical to AddImageAnnotActivity's, but the two helpers share no
        // code, so adding a field to one leaves the other unchanged.
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        return instance;
    }

    /**
     * When creating BillingActivity instance, inject BillingActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private BillingActivity injectBillingActivity2(BillingActivity instance) {
        // The billing screen receives the premium flow marker through the same SampleBaseActivity
        // injector as every other screen. Nothing billing-specific is set here.
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        return instance;
    }

    /**
     * When creating BillingSaleActivity instance, inject BillingSaleActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private BillingSaleActivity injectBillingSaleActivity2(BillingSaleActivity instance) {
        // Same two values as BillingActivity. The sale screen has no extra field injected by this
        // component.
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        return instance;
    }

    /**
     * When creating ConvertFileActivity instance, inject ConvertFileActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private ConvertFileActivity injectConvertFileActivity2(ConvertFileActivity instance) {
        // ConvertFileViewModel is listed in getViewModelKeys, but the activity itself takes only
        // the shared pair here.
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        return instance;
    }

    /**
     * When creating ExitActivity instance, inject ExitActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private ExitActivity injectExitActivity2(ExitActivity instance) {
        // Even the exit screen is handed a network monitor. Every helper except the
        // SampleBaseActivity one sets it.
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        return instance;
    }

    /**
     * When creating FeedbackActivity instance, inject FeedbackActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private FeedbackActivity injectFeedbackActivity2(FeedbackActivity instance) {
        // Both values are fetched from their providers again for each FeedbackActivity instance
        // injected, so a recreated activity gets whatever the providers return at that later
        // point.
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        return instance;
    }

    /**
     * When creating GuideSetAppDefaultActivity instance, inject GuideSetAppDefaultActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private GuideSetAppDefaultActivity injectGuideSetAppDefaultActivity2(GuideSetAppDefaultActivity instance) {
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        // Dispatchers come from the dispatchers provider, cast to CoroutineDispatchers; no other
        // helper here injects them.
        GuideSetAppDefaultActivity_MembersInjector.injectAppCoroutineDispatchers(instance, (CoroutineDispatchers) singletonComponent.dispatchers.get());
        // The SetAppDefaultManager value is read from the provider named appSessionManager. The
        // reader, file viewer and main-screen helpers read the same provider for their
        // set-app-default field.
        GuideSetAppDefaultActivity_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
        return instance;
    }

    /**
     * When creating ImageToPDFActivity instance, inject ImageToPDFActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private ImageToPDFActivity injectImageToPDFActivity2(ImageToPDFActivity instance) {
        // Both casts are checked only when this screen is injected, not when the component is
        // constructed, so a mismatched binding shows up the first time an ImageToPDFActivity
        // starts.
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        return instance;
    }

    /**
     * When creating MergeManageActivity instance, inject MergeManageActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private MergeManageActivity injectMergeManageActivity2(MergeManageActivity instance) {
        // MergeViewModel has an entry in getViewModelKeys, while the merge activity itself
        // receives only the shared pair.
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        return instance;
    }

    /**
     * When creating PdfReaderActivity instance, inject PdfReaderActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private PdfReaderActivity injectPdfReaderActivity2(PdfReaderActivity instance) {
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        // The third field, beyond the shared pair, is the appSessionManager value cast to
        // SetAppDefaultManager. Because MultipleInstancePdfReaderActivity is also injected through
        // this helper, a field added here reaches both reader activities.
        PdfReaderActivity_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
        return instance;
    }

    /**
     * When creating PrintDocumentActivity instance, inject PrintDocumentActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private PrintDocumentActivity injectPrintDocumentActivity2(PrintDocumentActivity instance) {
        // Only the shared pair is set. PrintViewModel and DialogPasswordViewModel are each keyed
        // separately in getViewModelKeys.
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        return instance;
    }

    /**
     * When creating SummaryPdfActivity instance, inject SummaryPdfActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private SummaryPdfActivity injectSummaryPdfActivity2(SummaryPdfActivity instance) {
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        return instance;
    }

    /**
     * When creating TranslatePdfActivity instance, inject TranslatePdfActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private TranslatePdfActivity injectTranslatePdfActivity2(TranslatePdfActivity instance) {
        // TranslateViewModel's key entry is under the translate.pdf package in getViewModelKeys;
        // the activity itself takes the shared pair only.
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        return instance;
    }

    /**
     * When creating UnlockPdfActivity instance, inject UnlockPdfActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private UnlockPdfActivity injectUnlockPdfActivity2(UnlockPdfActivity instance) {
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        return instance;
    }

    /**
     * When creating SplitPdfActivity instance, inject SplitPdfActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private SplitPdfActivity injectSplitPdfActivity2(SplitPdfActivity instance) {
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        return instance;
    }

    /**
     * When creating ProtectPdfActivity instance, inject ProtectPdfActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private ProtectPdfActivity injectProtectPdfActivity2(ProtectPdfActivity instance) {
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        return instance;
    }

    /**
     * When creating Pdf2ImageActivity instance, inject Pdf2ImageActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private Pdf2ImageActivity injectPdf2ImageActivity2(Pdf2ImageActivity instance) {
        // Pdf2ImageActivity is given the shared pair only. Its three view models, P2IViewModel,
        // P2IDocumentViewModel and P2IPageViewModel, each have their own entry in
        // getViewModelKeys.
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        return instance;
    }

    /**
     * When creating ScanActivity instance, inject ScanActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private ScanActivity injectScanActivity2(ScanActivity instance) {
        // ScanActivity is a separate type from MainActScanPDF: this helper sets two fields, while
        // the MainActScanPDF helper sets five.
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        return instance;
    }

    /**
     * When creating SignatureActivity instance, inject SignatureActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private SignatureActivity injectSignatureActivity2(SignatureActivity instance) {
        // DrawSignatureViewModel is keyed in the view model map, while SignatureActivity itself
        // receives only the shared pair.
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        return instance;
    }

    /**
     * When creating ViewOtherFileActivity instance, inject ViewOtherFileActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private ViewOtherFileActivity injectViewOtherFileActivity2(ViewOtherFileActivity instance) {
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        // ViewOtherFileActivity fills its set-app-default field through its own injector class.
        // The calls made for PdfReaderActivity or MainActivity do not cover it, and this one does
        // not cover them.
        ViewOtherFileActivity_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
        return instance;
    }

    /**
     * When creating ShareActivity instance, inject ShareActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private ShareActivity injectShareActivity2(ShareActivity instance) {
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        // Unlike every other injected value, DocumentActionUtils does not come from a provider.
        // createDocumentActionUtils builds it with new on each injection, so each ShareActivity
        // instance receives its own object.
        ShareActivity_MembersInjector.injectDocumentActionUtils(instance, createDocumentActionUtils());
        return instance;
    }

    /**
     * When creating SettingActivity instance, inject SettingActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private SettingActivity injectSettingActivity2(SettingActivity instance) {
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        return instance;
    }

    /**
     * When creating SearchActivity instance, inject SearchActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private SearchActivity injectSearchActivity2(SearchActivity instance) {
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        return instance;
    }

    /**
     * When creating SampleBaseActivity instance, inject SampleBaseActivity's properties with the latest instance of the dependencies object
     */
    @CanIgnoreReturnValue
    private SampleBaseActivity injectSampleBaseActivity2(SampleBaseActivity instance) {
        // Only the premium marker is written. BaseActivity_MembersInjector is not called, so an
        // activity injected as a SampleBaseActivity gets no network monitor from this component.
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        return instance;
    }

    /**
     * Same five writes as injectMainActivity2, in the same order. The copy is kept per subclass,
     * so a change to MainActivity's injected fields must be repeated here and in the other nine
     * main-screen helpers.
     */
    private MainActReadPDF injectMainActReadPDF2(MainActReadPDF instance) {
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        MainActivity_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
        // The NotificationPmsManager field is filled with the appNotificationSessionManager
        // provider's value cast to UiFlags. The cast, not the field or provider names, fixes the
        // type the field must accept.
        MainActivity_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
        // Document2 is read from documentProvider, the same provider createDocumentActionUtils
        // uses for its first constructor argument.
        MainActivity_MembersInjector.injectDocumentProvider(instance, (Document2) singletonComponent.documentProvider.get());
        return instance;
    }

    /**
     * Receives the same set-app-default manager, UiFlags and Document2 sources as MainActivity.
     * The standalone ScanActivity gets none of these three.
     */
    private MainActScanPDF injectMainActScanPDF2(MainActScanPDF instance) {
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        MainActivity_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
        MainActivity_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
        MainActivity_MembersInjector.injectDocumentProvider(instance, (Document2) singletonComponent.documentProvider.get());
        return instance;
    }

    private MainActPDFToImage injectMainActPDFToImage2(MainActPDFToImage instance) {
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        MainActivity_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
        MainActivity_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
        MainActivity_MembersInjector.injectDocumentProvider(instance, (Document2) singletonComponent.documentProvider.get());
        return instance;
    }

    private MainActSplitPDF injectMainActSplitPDF2(MainActSplitPDF instance) {
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        MainActivity_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
        MainActivity_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
        MainActivity_MembersInjector.injectDocumentProvider(instance, (Document2) singletonComponent.documentProvider.get());
        return instance;
    }

    private MainActEditPDF injectMainActEditPDF2(MainActEditPDF instance) {
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        MainActivity_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
        MainActivity_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
        MainActivity_MembersInjector.injectDocumentProvider(instance, (Document2) singletonComponent.documentProvider.get());
        return instance;
    }

    private MainActMergePDF injectMainActMergePDF2(MainActMergePDF instance) {
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        MainActivity_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
        MainActivity_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
        MainActivity_MembersInjector.injectDocumentProvider(instance, (Document2) singletonComponent.documentProvider.get());
        return instance;
    }

    private MainActWordToPDF injectMainActWordToPDF2(MainActWordToPDF instance) {
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        MainActivity_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
        MainActivity_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
        MainActivity_MembersInjector.injectDocumentProvider(instance, (Document2) singletonComponent.documentProvider.get());
        return instance;
    }

    private MainActPDFToWord injectMainActPDFToWord2(MainActPDFToWord instance) {
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        MainActivity_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
        MainActivity_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
        MainActivity_MembersInjector.injectDocumentProvider(instance, (Document2) singletonComponent.documentProvider.get());
        return instance;
    }

    /**
     * Last of the nine MainAct helpers. Like the others it carries no CanIgnoreReturnValue
     * marking, and its caller, injectMainActProtectPDF, drops the returned instance.
     */
    private MainActProtectPDF injectMainActProtectPDF2(MainActProtectPDF instance) {
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        MainActivity_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
        MainActivity_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
        MainActivity_MembersInjector.injectDocumentProvider(instance, (Document2) singletonComponent.documentProvider.get());
        return instance;
    }

    /**
     * Reference set for the main-screen group: premium marker, network monitor, set-app-default
     * manager, UiFlags and Document2, written in that order. The nine MainAct helpers copy these
     * calls.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
        SampleBaseActivity_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
        BaseActivity_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
        MainActivity_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
        MainActivity_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
        MainActivity_MembersInjector.injectDocumentProvider(instance, (Document2) singletonComponent.documentProvider.get());
        return instance;
    }

    /**
     * Public, so code holding this component can build one too. Nothing is cached, so two calls
     * give two distinct objects. The arguments, in order, are Document2 from documentProvider, the
     * application Context taken from the singleton's applicationContextModule, and the
     * ContentResolver from contentResolver.
     */
    public DocumentActionUtils createDocumentActionUtils() {
        return new DocumentActionUtils(
                (Document2) singletonComponent.documentProvider.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule),
                (ContentResolver) singletonComponent.contentResolver.get());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Both the key map and the ViewModelComponentBuilderImpl are created anew on each call.
        // The returned object therefore shares neither with earlier results of this method, and
        // the builder, like the one from getViewModelComponentBuilder, gets no reference to this
        // activity component.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Maps 31 view model classes to the Boolean each class's KeyModule.provide() returns. The
        // 31 puts match the expected-size hint of 31, which only presizes the builder, so a new
        // view model needs a new put and ideally a raised count. Keys are class-name constants
        // from the LazyClassKeyProvider holder, and LazyClassKeyMap lets callers look entries up
        // by Class. ImmutableMap's build() throws IllegalArgumentException when a key is put
        // twice, so a duplicated line fails on the first call.
        return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(31).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_premium_billing_BillingSaleViewModel,
                        BillingSaleViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_premium_billing_BillingViewModel,
                        BillingViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_widget_bottom_sheet_bookmark_BookmarkViewModel,
                        BookmarkViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_new_onboard_BrOnboardViewModel,
                        BrOnboardViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_convert_ConvertFileViewModel,
                        ConvertFileViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_print_DialogPasswordViewModel,
                        DialogPasswordViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_document_DocumentViewModel,
                        DocumentViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_signature_draw_DrawSignatureViewModel,
                        DrawSignatureViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_image_to_pdf_gallery_GalleryViewModel,
                        GalleryViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_home_2_HomeViewModel2,
                        HomeViewModel2_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_home_HomeViewModel,
                        HomeViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_image_to_pdf_ImageToPDFViewModel,
                        ImageToPDFViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_base_InterAdsViewModel,
                        InterAdsViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_language_LanguageViewModel,
                        LanguageViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_main_MainViewModel,
                        MainViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_merge_MergeViewModel,
                        MergeViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_onboard_OnboardViewModel,
                        OnboardViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_pdf_to_image_document_selection_P2IDocumentViewModel,
                        P2IDocumentViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_pdf_to_image_page_selection_P2IPageViewModel,
                        P2IPageViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_pdf_to_image_P2IViewModel,
                        P2IViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_page_preview_PagePreviewViewModel,
                        PagePreviewViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_pdf_reader_PdfReaderViewModel,
                        PdfReaderViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_print_PrintViewModel,
                        PrintViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_protect_pdf_ProtectPdfViewModel,
                        ProtectPdfViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_setting_SettingViewModel,
                        SettingViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_share_ShareViewModel,
                        ShareViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_splash_SplashViewModel,
                        SplashViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_split_pdf_SplitPdfViewModel,
                        SplitPdfViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_summary_SummaryViewModel,
                        SummaryViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_translate_pdf_TranslateViewModel,
                        TranslateViewModel_HiltModules.KeyModule.provide()).put(DaggerPDFReaderApplication_HiltComponents_SingletonC$ActivityCImpl$LazyClassKeyProvider.com_dortalor_pdf_reader_presentation_unlock_pdf_UnlockPdfViewModel,
                        UnlockPdfViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Takes only the singleton and retained components, not self, so view model graphs built
        // from it are given no reference to this activity component. Each call returns a new
        // builder.
        return new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Passes self as the parent activity component, which ties every fragment injected through
        // this builder to this particular activity's component. A new builder is made on each
        // call.
        return new FragmentComponentBuilderImpl(singletonComponent, activityRetainedComponent, self);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // Built the same way as the fragment builder, with self as parent, so views injected
        // through it sit under this activity's component. A new builder is returned per call.
        return new ViewComponentBuilderImpl(singletonComponent, activityRetainedComponent, self);
    }
}
