/*
 * Defines the per-fragment dependency graph. It is a child of ActivityC, registered by
 * FragmentCBuilderModule, which ActivityC installs. Fragment code can therefore resolve
 * fragment-scoped, activity-scoped, activity-retained and singleton bindings. Each
 * *_GeneratedInjector in the implements list adds an inject method for one class; a class missing
 * from the list has no inject method here. Bindings marked @FragmentScoped are cached per
 * component, which means one instance per fragment. The component registers ViewWithFragmentC as
 * its own child, so views created with a fragment context are injected from beneath this graph.
 */
package com.dortalor.pdf.reader;

import com.dortalor.pdf.reader.base.SampleBaseFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.add_image_annot.GalleryAndCameraFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.add_text.document.AddTextDocumentFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileProcessFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileSuccessFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileW2PSuccessFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.document.tab.TabAllListFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.document.tab.TabHwpListFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.document.tab.TabPdfListFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.document.tab.TabPptListFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.document.tab.TabWordListFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.document.tab.TabXlsListFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.home.HomeFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.image_to_pdf.reorder.ReOrderPageFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.image_to_pdf.result.ImageToFileSuccessFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.language.BRLanguageFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.language.LanguageFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.language.SelectLanguageBottomSheet_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.merge.DialogEnterPasswordMerge_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.merge.process.MergeProcessFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.merge.select.SelectMergePdfFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.new_onboard.BROnboardFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.onboard.ChooseFeatureFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.onboard.OnboardFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.pdf_to_image.P2ISuccessFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.P2IPageSelectionFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.print.DialogEnterPasswordPrint_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.print.PrintSelectionFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPDFFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentFavoriteFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.scan.ScanResultFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.setting.SettingFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.setting_2.SettingFragment2_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.signature.document.SignatureDocumentFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.signature.draw.DrawSignatureFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.splash.SplashFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.splash.SuggestFunctionFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.split_pdf.PageSelectionFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitFileSuccessFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfSelectionFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.summary.SummaryFileSelectionFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.summary.SummaryPageSelectionFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.summary.SummaryResultFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.translate.DownloadingDialog_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.translate.TranslateFileSelectionFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.translate.TranslateFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.translate.TranslatePageSelectionFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.translate.TranslateResultFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfSuccessFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.update_app.DialogUpdateFragment_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.welcome_back.DialogWelcomeBackFragment_GeneratedInjector;
import com.dortalor.pdf.reader.widget.bottom_sheet.bookmark.BookmarkBottomSheet_GeneratedInjector;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet_GeneratedInjector;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadOtherBottomSheet_GeneratedInjector;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet_GeneratedInjector;
import com.dortalor.pdf.reader.widget.bottom_sheet.pms.DialogDenyPermission_GeneratedInjector;
import com.dortalor.pdf.reader.widget.bottom_sheet.rate.RatingBottomSheet_GeneratedInjector;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.SetAppDefaultBottomSheet_GeneratedInjector;
import com.dortalor.pdf.reader.widget.bottom_sheet.widget.SuggestAddWidgetBottomSheet_GeneratedInjector;
import com.dortalor.pdf.reader.widget.dialog.BaseSetNameDialog_GeneratedInjector;
import com.dortalor.pdf.reader.widget.dialog.BookmarkRenameDialog_GeneratedInjector;
import com.dortalor.pdf.reader.widget.dialog.ConfirmDialog_GeneratedInjector;
import com.dortalor.pdf.reader.widget.dialog.DeleteDialog_GeneratedInjector;
import com.dortalor.pdf.reader.widget.dialog.ImageToPDFNameDialog_GeneratedInjector;
import com.dortalor.pdf.reader.widget.dialog.MergeFileDialog_GeneratedInjector;
import com.dortalor.pdf.reader.widget.dialog.PasswordDialog_GeneratedInjector;
import com.dortalor.pdf.reader.widget.dialog.QuitMergingDialog_GeneratedInjector;
import com.dortalor.pdf.reader.widget.dialog.RenameDialog_GeneratedInjector;
import com.dortalor.pdf.reader.widget.dialog.SaveScanFileDialog_GeneratedInjector;
import com.dortalor.pdf.reader.widget.dialog.SplitFileDialog_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The only module, ViewWithFragmentCBuilderModule, registers the view-with-fragment component as a
 * child. Two classes named DownloadingDialog exist, one in presentation.translate and one in
 * presentation.translate.pdf.widget. The first is imported, so the second injector is written with
 * its full package name in the implements list; both must stay distinct for either to be
 * injectable. DefaultViewModelFactories.FragmentEntryPoint supplies each fragment's default
 * ViewModel factory. ViewWithFragmentComponentBuilderEntryPoint hands views the builder for their
 * child component.
 */
@Subcomponent(
    modules = PDFReaderApplication_HiltComponents$ViewWithFragmentCBuilderModule.class
)
@FragmentScoped
public abstract class PDFReaderApplication_HiltComponents$FragmentC implements
    SampleBaseFragment_GeneratedInjector,
    GalleryAndCameraFragment_GeneratedInjector,
    AddTextDocumentFragment_GeneratedInjector,
    ConvertFileProcessFragment_GeneratedInjector,
    ConvertFileSuccessFragment_GeneratedInjector,
    ConvertFileW2PSuccessFragment_GeneratedInjector,
    TabAllListFragment_GeneratedInjector,
    TabHwpListFragment_GeneratedInjector,
    TabPdfListFragment_GeneratedInjector,
    TabPptListFragment_GeneratedInjector,
    TabWordListFragment_GeneratedInjector,
    TabXlsListFragment_GeneratedInjector,
    HomeFragment_GeneratedInjector,
    Home2Fragment_GeneratedInjector,
    GalleryFragment_GeneratedInjector,
    ReOrderPageFragment_GeneratedInjector,
    ImageToFileSuccessFragment_GeneratedInjector,
    BRLanguageFragment_GeneratedInjector,
    LanguageFragment_GeneratedInjector,
    SelectLanguageBottomSheet_GeneratedInjector,
    DialogEnterPasswordMerge_GeneratedInjector,
    MergeFileSuccessFragment_GeneratedInjector,
    MergeProcessFragment_GeneratedInjector,
    SelectMergePdfFragment_GeneratedInjector,
    BROnboardFragment_GeneratedInjector,
    ChooseFeatureFragment_GeneratedInjector,
    OnboardFragment_GeneratedInjector,
    PdfReaderFragment_GeneratedInjector,
    P2ISuccessFragment_GeneratedInjector,
    P2IDocumentFragment_GeneratedInjector,
    P2IPageSelectionFragment_GeneratedInjector,
    BillingFragment_GeneratedInjector,
    BillingSaleFragment_GeneratedInjector,
    DialogEnterPasswordPrint_GeneratedInjector,
    PrintSelectionFragment_GeneratedInjector,
    ProtectPDFFragment_GeneratedInjector,
    RecentFavoriteFragment_GeneratedInjector,
    ScanResultFragment_GeneratedInjector,
    SettingFragment_GeneratedInjector,
    SettingFragment2_GeneratedInjector,
    SignatureDocumentFragment_GeneratedInjector,
    DrawSignatureFragment_GeneratedInjector,
    SplashFragment_GeneratedInjector,
    SuggestFunctionFragment_GeneratedInjector,
    PageSelectionFragment_GeneratedInjector,
    SplitFileSuccessFragment_GeneratedInjector,
    SplitPdfSelectionFragment_GeneratedInjector,
    SummaryFileSelectionFragment_GeneratedInjector,
    SummaryPageSelectionFragment_GeneratedInjector,
    SummaryResultFragment_GeneratedInjector,
    DownloadingDialog_GeneratedInjector,
    TranslateFileSelectionFragment_GeneratedInjector,
    TranslateFragment_GeneratedInjector,
    TranslatePageSelectionFragment_GeneratedInjector,
    TranslateResultFragment_GeneratedInjector,
    com.dortalor.pdf.reader.presentation.translate.pdf.widget.DownloadingDialog_GeneratedInjector,
    UnlockPdfFragment_GeneratedInjector,
    UnlockPdfSuccessFragment_GeneratedInjector,
    DialogUpdateFragment_GeneratedInjector,
    DialogWelcomeBackFragment_GeneratedInjector,
    BookmarkBottomSheet_GeneratedInjector,
    OptionBottomSheet_GeneratedInjector,
    OptionReadOtherBottomSheet_GeneratedInjector,
    OptionReadPdfBottomSheet_GeneratedInjector,
    DialogDenyPermission_GeneratedInjector,
    RatingBottomSheet_GeneratedInjector,
    SetAppDefaultBottomSheet_GeneratedInjector,
    SuggestAddWidgetBottomSheet_GeneratedInjector,
    BaseSetNameDialog_GeneratedInjector,
    BookmarkRenameDialog_GeneratedInjector,
    ConfirmDialog_GeneratedInjector,
    DeleteDialog_GeneratedInjector,
    ImageToPDFNameDialog_GeneratedInjector,
    MergeFileDialog_GeneratedInjector,
    PasswordDialog_GeneratedInjector,
    QuitMergingDialog_GeneratedInjector,
    RenameDialog_GeneratedInjector,
    SaveScanFileDialog_GeneratedInjector,
    SplitFileDialog_GeneratedInjector,
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    GeneratedComponent {
  // Builder extends FragmentComponentBuilder, which takes the fragment instance before build().
  // FragmentCBuilderModule binds it under that interface. ActivityC implements
  // FragmentComponentBuilderEntryPoint, which is how Hilt's fragment component manager obtains
  // this builder from the parent activity's component.
  @Subcomponent.Builder
  public interface Builder extends FragmentComponentBuilder {
  }
}
