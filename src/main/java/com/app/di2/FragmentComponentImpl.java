/*
 * Supplies dependencies to one activity's fragments, dialogs and bottom sheets through Dagger Hilt
 * member injection. Each public inject method receives an instance that already exists and hands
 * it to a private helper. The helper writes fields through static MembersInjector setters, pulling
 * values from three places: the singleton component's provider fields, the activity component's
 * createDocumentActionUtils, or a loading-dialog provider owned by this component. The constructor
 * fixes the component references and builds that provider, so it must finish before any inject
 * call. Types with nothing to receive have empty inject bodies, and ViewModel factory lookup is
 * passed up to the activity component.
 */
package com.app.di2;

import androidx.fragment.app.Fragment;
import com.ralrono.preferences.SettingsMarker;
import com.app.concurrency.CoroutineDispatchers;
import com.dortalor.network.monitor.ConnectivityListener;
import com.app.config.UiFlags;
import com.app.premium.PremiumFlowMarker;
import com.app.util.PrintFlags;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dortalor.pdf.reader.ActivityComponentImpl;
import com.dortalor.pdf.reader.PDFReaderApplication_HiltComponents$FragmentC;
import com.dortalor.pdf.reader.ViewWithFragmentComponentBuilderImpl;
import com.dortalor.pdf.reader.base.LoadingDialogManager;
import com.dortalor.pdf.reader.base.SampleBaseFragment;
import com.dortalor.pdf.reader.base.SampleBaseFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.add_image_annot.GalleryAndCameraFragment;
import com.dortalor.pdf.reader.presentation.add_image_annot.GalleryAndCameraFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.add_text.document.AddTextDocumentFragment;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileProcessFragment;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileProcessFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileSuccessFragment;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileSuccessFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileW2PSuccessFragment;
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileW2PSuccessFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.document.DocumentListFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.document.tab.TabAllListFragment;
import com.dortalor.pdf.reader.presentation.document.tab.TabHwpListFragment;
import com.dortalor.pdf.reader.presentation.document.tab.TabPdfListFragment;
import com.dortalor.pdf.reader.presentation.document.tab.TabPptListFragment;
import com.dortalor.pdf.reader.presentation.document.tab.TabWordListFragment;
import com.dortalor.pdf.reader.presentation.document.tab.TabXlsListFragment;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.home.HomeFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryFragment;
import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.image_to_pdf.reorder.ReOrderPageFragment;
import com.dortalor.pdf.reader.presentation.image_to_pdf.result.ImageToFileSuccessFragment;
import com.dortalor.pdf.reader.presentation.image_to_pdf.result.ImageToFileSuccessFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.language.BRLanguageFragment;
import com.dortalor.pdf.reader.presentation.language.LanguageFragment;
import com.dortalor.pdf.reader.presentation.language.SelectLanguageBottomSheet;
import com.dortalor.pdf.reader.presentation.merge.DialogEnterPasswordMerge;
import com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment;
import com.dortalor.pdf.reader.presentation.merge.process.MergeFileSuccessFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.merge.process.MergeProcessFragment;
import com.dortalor.pdf.reader.presentation.merge.select.SelectMergePdfFragment;
import com.dortalor.pdf.reader.presentation.merge.select.SelectMergePdfFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.new_onboard.BROnboardFragment;
import com.dortalor.pdf.reader.presentation.new_onboard.BROnboardFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.onboard.ChooseFeatureFragment;
import com.dortalor.pdf.reader.presentation.onboard.OnboardFragment;
import com.dortalor.pdf.reader.presentation.onboard.OnboardFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.pdf_to_image.P2ISuccessFragment;
import com.dortalor.pdf.reader.presentation.pdf_to_image.P2ISuccessFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentFragment;
import com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.P2IPageSelectionFragment;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingFragment;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleFragment;
import com.dortalor.pdf.reader.presentation.print.DialogEnterPasswordPrint;
import com.dortalor.pdf.reader.presentation.print.PrintSelectionFragment;
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPDFFragment;
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPDFFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentFavoriteFragment;
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentFavoriteFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.scan.ScanResultFragment;
import com.dortalor.pdf.reader.presentation.setting.SettingFragment;
import com.dortalor.pdf.reader.presentation.setting_2.SettingFragment2;
import com.dortalor.pdf.reader.presentation.signature.document.SignatureDocumentFragment;
import com.dortalor.pdf.reader.presentation.signature.draw.DrawSignatureFragment;
import com.dortalor.pdf.reader.presentation.splash.SplashFragment;
import com.dortalor.pdf.reader.presentation.splash.SplashFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.splash.SuggestFunctionFragment;
import com.dortalor.pdf.reader.presentation.split_pdf.PageSelectionFragment;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitFileSuccessFragment;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfSelectionFragment;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfSelectionFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.summary.SummaryFileSelectionFragment;
import com.dortalor.pdf.reader.presentation.summary.SummaryPageSelectionFragment;
import com.dortalor.pdf.reader.presentation.summary.SummaryResultFragment;
import com.dortalor.pdf.reader.presentation.translate.DownloadingDialog;
import com.dortalor.pdf.reader.presentation.translate.TranslateFileSelectionFragment;
import com.dortalor.pdf.reader.presentation.translate.TranslateFragment;
import com.dortalor.pdf.reader.presentation.translate.TranslatePageSelectionFragment;
import com.dortalor.pdf.reader.presentation.translate.TranslateResultFragment;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfFragment;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfSuccessFragment;
import com.dortalor.pdf.reader.presentation.update_app.DialogUpdateFragment;
import com.dortalor.pdf.reader.presentation.update_app.DialogUpdateFragment_MembersInjector;
import com.dortalor.pdf.reader.presentation.welcome_back.DialogWelcomeBackFragment;
import com.dortalor.pdf.reader.presentation.welcome_back.DialogWelcomeBackFragment_MembersInjector;
import com.dortalor.pdf.reader.utils.SetAppDefaultManager;
import com.dortalor.pdf.reader.widget.bottom_sheet.bookmark.BookmarkBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet_MembersInjector;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadOtherBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadOtherBottomSheet_MembersInjector;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet_MembersInjector;
import com.dortalor.pdf.reader.widget.bottom_sheet.pms.DialogDenyPermission;
import com.dortalor.pdf.reader.widget.bottom_sheet.rate.RatingBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.SetAppDefaultBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.SetAppDefaultBottomSheet_MembersInjector;
import com.dortalor.pdf.reader.widget.bottom_sheet.widget.SuggestAddWidgetBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.widget.SuggestAddWidgetBottomSheet_MembersInjector;
import com.dortalor.pdf.reader.widget.dialog.BaseSetNameDialog;
import com.dortalor.pdf.reader.widget.dialog.BookmarkRenameDialog;
import com.dortalor.pdf.reader.widget.dialog.ConfirmDialog;
import com.dortalor.pdf.reader.widget.dialog.DeleteDialog;
import com.dortalor.pdf.reader.widget.dialog.DeleteDialog_MembersInjector;
import com.dortalor.pdf.reader.widget.dialog.ImageToPDFNameDialog;
import com.dortalor.pdf.reader.widget.dialog.MergeFileDialog;
import com.dortalor.pdf.reader.widget.dialog.PasswordDialog;
import com.dortalor.pdf.reader.widget.dialog.QuitMergingDialog;
import com.dortalor.pdf.reader.widget.dialog.RenameDialog;
import com.dortalor.pdf.reader.widget.dialog.RenameDialog_MembersInjector;
import com.dortalor.pdf.reader.widget.dialog.SaveScanFileDialog;
import com.dortalor.pdf.reader.widget.dialog.SplitFileDialog;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/* Hilt FragmentC implementation — injects dependencies into each fragment type. */
public final class FragmentComponentImpl extends PDFReaderApplication_HiltComponents$FragmentC {

   /**
    * Host activity's component, used in two ways here: it supplies a document-action helper
    * through createDocumentActionUtils, and getHiltInternalFactoryFactory returns its factory.
    * Fragments therefore see the same activity-level bindings as their host.
    */
   public final ActivityComponentImpl activityComponent;

   /**
    * The fragment this component was created for. It is final, so it stays bound to that one
    * fragment for the component's whole life.
    */
   public final Fragment fragment;

   /**
    * Source of the provider fields that the helpers read with get() and cast: premiumManager,
    * networkMonitor, appSessionManager, rateAppManager, appNotificationSessionManager, dispatchers
    * and dataStorePrefs.
    */
   public final SingletonComponent2 singletonComponent;

   /**
    * Raw Dagger Provider, so get() returns Object and the one caller casts it to
    * LoadingDialogManager. Because it is wrapped in DoubleCheck, every get() after the first
    * returns the same object for this component.
    */
   public final Provider loadingDialogProvider;

   /**
    * Built once per fragment from its parent components. The field assignments below must complete
    * before any inject method runs, because every helper reads these fields.
    */
   public FragmentComponentImpl(
       SingletonComponent2 singletonComponent,
       ActivityRetainedComponent2 activityRetainedComponent,
       ActivityComponentImpl activityComponentImpl,
       Fragment fragmentParam) {
    // Assigned before loadingDialogProvider is built, so the component passed to
    // LoadingDialogManagerProvider already has its parent references in place.
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponentImpl;
    this.fragment = fragmentParam;
    // DoubleCheck.provider memoizes lazily with double-checked locking, so
    // LoadingDialogManagerProvider is asked at most once, on the first get(). For example, two
    // GalleryAndCameraFragment injections through this component share one manager, while a
    // fragment with its own component gets a separate one.
    this.loadingDialogProvider = DoubleCheck.provider(new LoadingDialogManagerProvider(this));

  }

  @Override
  public void injectAddTextDocumentFragment(AddTextDocumentFragment addTextDocumentFragment) {
    injectAddTextDocumentFragment2(addTextDocumentFragment);
  }

  /**
   * Forwards to a helper that sets only the premium-flow field inherited through
   * SampleBaseFragment.
   */
  @Override
  public void injectBRLanguageFragment(BRLanguageFragment brLanguageFragment) {
    injectBRLanguageFragment2(brLanguageFragment);
  }

  /**
   * Forwards to a helper that sets the premium-flow field and then a connectivity listener, so
   * this type receives two values.
   */
  @Override
  public void injectBROnboardFragment(BROnboardFragment broi) {
    injectBROnboardFragment2(broi);
  }

  /**
   * No fields are set for this dialog; the call returns without touching the instance.
   */
  @Override
  public void injectBaseSetNameDialog(BaseSetNameDialog baseSetNameDialog) {
  }

  /**
   * Receives only the premium-flow value, the same single field that BillingSaleFragment gets
   * below.
   */
  @Override
  public void injectBillingFragment(BillingFragment billingFragment) {
    injectBillingFragment2(billingFragment);
  }

  /**
   * Same single-field injection as BillingFragment; only the static argument type differs.
   */
  @Override
  public void injectBillingSaleFragment(BillingSaleFragment billingSaleFragment) {
    injectBillingSaleFragment2(billingSaleFragment);
  }

  /**
   * Empty body: this bottom sheet gets nothing from this component.
   */
  @Override
  public void injectBookmarkBottomSheet(BookmarkBottomSheet bookmarkBottomSheet) {
  }

  /**
   * Empty body: the rename dialog for bookmarks gets nothing here, unlike RenameDialog, which
   * receives a document-action helper.
   */
  @Override
  public void injectBookmarkRenameDialog(BookmarkRenameDialog bookmarkRenameDialog) {
  }

  /**
   * Forwards to a premium-only helper at the end of the class.
   */
  @Override
  public void injectChooseFeatureFragment(ChooseFeatureFragment chooseFeatureFragment) {
    injectChooseFeatureFragment2(chooseFeatureFragment);
  }

  /**
   * Empty body: nothing is injected into this dialog.
   */
  @Override
  public void injectConfirmDialog(ConfirmDialog confirmDialog) {
  }

  /**
   * Forwards to a helper that sets the premium field plus the app-default manager.
   */
  @Override
  public void injectConvertFileProcessFragment(ConvertFileProcessFragment convertFileProcessFragment) {
    injectConvertFileProcessFragment2(convertFileProcessFragment);
  }

  /**
   * Forwards to a helper that sets four values: premium, app-default, rate-app and notification
   * flags.
   */
  @Override
  public void injectConvertFileSuccessFragment(ConvertFileSuccessFragment convertFileSuccessFragment) {
    injectConvertFileSuccessFragment2(convertFileSuccessFragment);
  }

  /**
   * Forwards to a helper that sets three values; its notification-before-app-default order differs
   * from the plain ConvertFileSuccessFragment helper.
   */
  @Override
  public void injectConvertFileW2PSuccessFragment(
      ConvertFileW2PSuccessFragment convertFileW2PSuccessFragment) {
    injectConvertFileW2PSuccessFragment2(convertFileW2PSuccessFragment);
  }

  /**
   * Forwards to a helper that sets no premium field, only a document-action helper obtained from
   * the activity component.
   */
  @Override
  public void injectDeleteDialog(DeleteDialog deleteDialog) {
    injectDeleteDialog2(deleteDialog);
  }

  /**
   * Empty body: the permission-denial sheet receives nothing.
   */
  @Override
  public void injectDialogDenyPermission(DialogDenyPermission dialogDenyPermission) {
  }

  /**
   * Empty body, like the print password dialog below; neither password dialog gets fields from
   * this component.
   */
  @Override
  public void injectDialogEnterPasswordMerge(DialogEnterPasswordMerge dialogEnterPasswordMerge) {
  }

  /**
   * Empty body: nothing to inject.
   */
  @Override
  public void injectDialogEnterPasswordPrint(DialogEnterPasswordPrint dialogEnterPasswordPrint) {
  }

  /**
   * Forwards to a helper that sets only the notification flags.
   */
  @Override
  public void injectDialogUpdateFragment(DialogUpdateFragment dialogUpdateFragment) {
    injectDialogUpdateFragment2(dialogUpdateFragment);
  }

  /**
   * Forwards to a helper that sets only the notification flags, the same as DialogUpdateFragment.
   */
  @Override
  public void injectDialogWelcomeBackFragment(
      DialogWelcomeBackFragment dialogWelcomeBackFragment) {
    injectDialogWelcomeBackFragment2(dialogWelcomeBackFragment);
  }

  /**
   * Overload for the DownloadingDialog in the translate.pdf.widget package; it is written fully
   * qualified because the imported simple name belongs to the other class. Java picks between the
   * two overloads by the argument's static type. Both bodies are empty.
   */
  @Override
  public void injectDownloadingDialog(
      com.dortalor.pdf.reader.presentation.translate.pdf.widget.DownloadingDialog downloadingDialog) {
  }

  /**
   * Overload for the imported translate DownloadingDialog; it injects nothing, just like its
   * sibling.
   */
  @Override
  public void injectDownloadingDialog(DownloadingDialog downloadingDialog) {
  }

  /**
   * Forwards to a premium-only helper.
   */
  @Override
  public void injectDrawSignatureFragment(DrawSignatureFragment drawSignatureFragment) {
    injectDrawSignatureFragment2(drawSignatureFragment);
  }

  /**
   * Forwards to the only helper that uses loadingDialogProvider; it also sets the premium field
   * and coroutine dispatchers, three values in all.
   */
  @Override
  public void injectGalleryAndCameraFragment(
      GalleryAndCameraFragment galleryAndCameraFragment) {
    injectGalleryAndCameraFragment2(galleryAndCameraFragment);
  }

  /**
   * Forwards to a helper that sets the premium field and the app-default manager.
   */
  @Override
  public void injectGalleryFragment(GalleryFragment galleryFragment) {
    injectGalleryFragment2(galleryFragment);
  }

  /**
   * Forwards to a helper that sets four values, in the same order as HomeFragment.
   */
  @Override
  public void injectHome2Fragment(Home2Fragment home2Fragment) {
    injectHome2Fragment2(home2Fragment);
  }

  /**
   * Forwards to a helper that sets premium, notification, app-default and rate-app values.
   */
  @Override
  public void injectHomeFragment(HomeFragment homeFragment) {
    injectHomeFragment2(homeFragment);
  }

  /**
   * Forwards to a helper that sets three values, including the rate-app value through the
   * MergeFileSuccessFragment setter.
   */
  @Override
  public void injectImageToFileSuccessFragment(
      ImageToFileSuccessFragment imageToFileSuccessFragment) {
    injectImageToFileSuccessFragment2(imageToFileSuccessFragment);
  }

  /**
   * Empty body: the naming dialog receives nothing.
   */
  @Override
  public void injectImageToPDFNameDialog(ImageToPDFNameDialog imageToPDFNameDialog) {
  }

  /**
   * Forwards to a premium-only helper.
   */
  @Override
  public void injectLanguageFragment(LanguageFragment languageFragment) {
    injectLanguageFragment2(languageFragment);
  }

  /**
   * Empty body: nothing to inject.
   */
  @Override
  public void injectMergeFileDialog(MergeFileDialog mergeFileDialog) {
  }

  /**
   * Forwards to a helper that sets the premium field and then the rate-app value.
   */
  @Override
  public void injectMergeFileSuccessFragment(
      MergeFileSuccessFragment mergeFileSuccessFragment) {
    injectMergeFileSuccessFragment2(mergeFileSuccessFragment);
  }

  /**
   * Forwards to a premium-only helper.
   */
  @Override
  public void injectMergeProcessFragment(MergeProcessFragment mergeProcessFragment) {
    injectMergeProcessFragment2(mergeProcessFragment);
  }

  /**
   * Forwards to a helper that sets the premium field and then the connectivity listener, like the
   * splash and BR onboarding screens.
   */
  @Override
  public void injectOnboardFragment(OnboardFragment onboardFragment) {
    injectOnboardFragment2(onboardFragment);
  }

  /**
   * Forwards to a helper with no premium field; it sets only the notification flags.
   */
  @Override
  public void injectOptionBottomSheet(OptionBottomSheet optionBottomSheet) {
    injectOptionBottomSheet2(optionBottomSheet);
  }

  /**
   * Forwards to a helper that sets only a document-action helper from the activity component.
   */
  @Override
  public void injectOptionReadOtherBottomSheet(
      OptionReadOtherBottomSheet optionReadOtherBottomSheet) {
    injectOptionReadOtherBottomSheet2(optionReadOtherBottomSheet);
  }

  /**
   * Forwards to a helper that sets only the notification flags, mirroring OptionBottomSheet.
   */
  @Override
  public void injectOptionReadPdfBottomSheet(OptionReadPdfBottomSheet optionReadPdfBottomSheet) {
    injectOptionReadPdfBottomSheet2(optionReadPdfBottomSheet);
  }

  /**
   * Forwards to a helper that sets the premium field and the app-default manager.
   */
  @Override
  public void injectP2IDocumentFragment(P2IDocumentFragment p2IDocumentFragment) {
    injectP2IDocumentFragment2(p2IDocumentFragment);
  }

  /**
   * Forwards to a premium-only helper.
   */
  @Override
  public void injectP2IPageSelectionFragment(
      P2IPageSelectionFragment p2IPageSelectionFragment) {
    injectP2IPageSelectionFragment2(p2IPageSelectionFragment);
  }

  /**
   * Forwards to a helper that sets four values.
   */
  @Override
  public void injectP2ISuccessFragment(P2ISuccessFragment p2ISuccessFragment) {
    injectP2ISuccessFragment2(p2ISuccessFragment);
  }

  /**
   * Forwards to a premium-only helper.
   */
  @Override
  public void injectPageSelectionFragment(PageSelectionFragment pageSelectionFragment) {
    injectPageSelectionFragment2(pageSelectionFragment);
  }

  /**
   * Empty body: the password dialog receives nothing.
   */
  @Override
  public void injectPasswordDialog(PasswordDialog passwordDialog) {
  }

  /**
   * Forwards to a helper that sets four values, including coroutine dispatchers.
   */
  @Override
  public void injectPdfReaderFragment(PdfReaderFragment pdfReaderFragment) {
    injectPdfReaderFragment2(pdfReaderFragment);
  }

  /**
   * Forwards to a premium-only helper.
   */
  @Override
  public void injectPrintSelectionFragment(PrintSelectionFragment printSelectionFragment) {
    injectPrintSelectionFragment2(printSelectionFragment);
  }

  /**
   * Forwards to a helper that sets the premium field and the app-default manager.
   */
  @Override
  public void injectProtectPDFFragment(ProtectPDFFragment protectPDFFragment) {
    injectProtectPDFFragment2(protectPDFFragment);
  }

  /**
   * Empty body: nothing injected.
   */
  @Override
  public void injectQuitMergingDialog(QuitMergingDialog quitMergingDialog) {
  }

  /**
   * Empty body: nothing injected.
   */
  @Override
  public void injectRatingBottomSheet(RatingBottomSheet ratingBottomSheet) {
  }

  /**
   * Forwards to a premium-only helper.
   */
  @Override
  public void injectReOrderPageFragment(ReOrderPageFragment reOrderPageFragment) {
    injectReOrderPageFragment2(reOrderPageFragment);
  }

  /**
   * Forwards to a helper that sets the premium field and the activity-scoped document-action
   * helper.
   */
  @Override
  public void injectRecentFavoriteFragment(RecentFavoriteFragment recentFavoriteFragment) {
    injectRecentFavoriteFragment2(recentFavoriteFragment);
  }

  /**
   * Forwards to a helper that sets only the document-action helper, like DeleteDialog.
   */
  @Override
  public void injectRenameDialog(RenameDialog renameDialog) {
    injectRenameDialog2(renameDialog);
  }

  /**
   * Covers the base type itself: its helper sets the same premium field that most subclass helpers
   * set first.
   */
  @Override
  public void injectSampleBaseFragment(SampleBaseFragment sampleBaseFragment) {
    injectSampleBaseFragment2(sampleBaseFragment);
  }

  /**
   * Empty body: nothing injected.
   */
  @Override
  public void injectSaveScanFileDialog(SaveScanFileDialog saveScanFileDialog) {
  }

  /**
   * Forwards to a helper that sets the premium field and a rate-app value through another type's
   * setter.
   */
  @Override
  public void injectScanResultFragment(ScanResultFragment scanResultFragment) {
    injectScanResultFragment2(scanResultFragment);
  }

  /**
   * Empty body: nothing injected.
   */
  @Override
  public void injectSelectLanguageBottomSheet(
      SelectLanguageBottomSheet selectLanguageBottomSheet) {
  }

  /**
   * Forwards to a helper that sets the premium field and the app-default manager.
   */
  @Override
  public void injectSelectMergePdfFragment(SelectMergePdfFragment selectMergePdfFragment) {
    injectSelectMergePdfFragment2(selectMergePdfFragment);
  }

  /**
   * Forwards to a helper that sets only the app-default manager, with no premium field.
   */
  @Override
  public void injectSetAppDefaultBottomSheet(
      SetAppDefaultBottomSheet setAppDefaultBottomSheet) {
    injectSetAppDefaultBottomSheet2(setAppDefaultBottomSheet);
  }

  /**
   * The argument's static type is SettingFragment, so this call resolves to the private overload
   * injectSettingFragment2(SettingFragment), not to the public method that takes SettingFragment2.
   */
  @Override
  public void injectSettingFragment(SettingFragment settingFragment) {
    injectSettingFragment2(settingFragment);
  }

  /**
   * The public method name injectSettingFragment2 is already used as an overload for
   * SettingFragment, so the helper for SettingFragment2 is named injectSettingFragment22. Renaming
   * either method can shift which overload a call binds to.
   */
  @Override
  public void injectSettingFragment2(SettingFragment2 settingFragment2) {
    injectSettingFragment22(settingFragment2);
  }

  @Override
  public void injectSignatureDocumentFragment(
      SignatureDocumentFragment signatureDocumentFragment) {
    injectSignatureDocumentFragment2(signatureDocumentFragment);
  }

  /**
   * Forwards to a helper that sets the premium field and the connectivity listener.
   */
  @Override
  public void injectSplashFragment(SplashFragment splashFragment) {
    injectSplashFragment2(splashFragment);
  }

  /**
   * Empty body: nothing injected.
   */
  @Override
  public void injectSplitFileDialog(SplitFileDialog splitFileDialog) {
  }

  /**
   * Forwards to a helper that sets the premium field and the rate-app value through the
   * MergeFileSuccessFragment setter.
   */
  @Override
  public void injectSplitFileSuccessFragment(
      SplitFileSuccessFragment splitFileSuccessFragment) {
    injectSplitFileSuccessFragment2(splitFileSuccessFragment);
  }

  /**
   * Forwards to a helper whose app-default setter is also used by the summary and translate
   * file-selection helpers.
   */
  @Override
  public void injectSplitPdfSelectionFragment(
      SplitPdfSelectionFragment splitPdfSelectionFragment) {
    injectSplitPdfSelectionFragment2(splitPdfSelectionFragment);
  }

  /**
   * Forwards to the only helper that reads dataStorePrefs.
   */
  @Override
  public void injectSuggestAddWidgetBottomSheet(
      SuggestAddWidgetBottomSheet suggestAddWidgetBottomSheet) {
    injectSuggestAddWidgetBottomSheet2(suggestAddWidgetBottomSheet);
  }

  /**
   * Forwards to a premium-only helper.
   */
  @Override
  public void injectSuggestFunctionFragment(
      SuggestFunctionFragment suggestFunctionFragment) {
    injectSuggestFunctionFragment2(suggestFunctionFragment);
  }

  /**
   * Forwards to a helper that borrows the SplitPdfSelectionFragment setter for the app-default
   * manager.
   */
  @Override
  public void injectSummaryFileSelectionFragment(
      SummaryFileSelectionFragment summaryFileSelectionFragment) {
    injectSummaryFileSelectionFragment2(summaryFileSelectionFragment);
  }

  /**
   * Forwards to a premium-only helper.
   */
  @Override
  public void injectSummaryPageSelectionFragment(
      SummaryPageSelectionFragment summaryPageSelectionFragment) {
    injectSummaryPageSelectionFragment2(summaryPageSelectionFragment);
  }

  /**
   * Forwards to a premium-only helper.
   */
  @Override
  public void injectSummaryResultFragment(SummaryResultFragment summaryResultFragment) {
    injectSummaryResultFragment2(summaryResultFragment);
  }

  /**
   * All six document tab entry points from here through TabXlsListFragment forward to helpers with
   * identical bodies, each setting the same five values.
   */
  @Override
  public void injectTabAllListFragment(TabAllListFragment tabAllListFragment) {
    injectTabAllListFragment2(tabAllListFragment);
  }

  /**
   * Same five-value injection as TabAllListFragment.
   */
  @Override
  public void injectTabHwpListFragment(TabHwpListFragment tabHwpListFragment) {
    injectTabHwpListFragment2(tabHwpListFragment);
  }

  /**
   * Same five-value injection as TabAllListFragment.
   */
  @Override
  public void injectTabPdfListFragment(TabPdfListFragment tabPdfListFragment) {
    injectTabPdfListFragment2(tabPdfListFragment);
  }

  /**
   * Same five-value injection as TabAllListFragment.
   */
  @Override
  public void injectTabPptListFragment(TabPptListFragment tabPptListFragment) {
    injectTabPptListFragment2(tabPptListFragment);
  }

  /**
   * Same five-value injection as TabAllListFragment.
   */
  @Override
  public void injectTabWordListFragment(TabWordListFragment tabWordListFragment) {
    injectTabWordListFragment2(tabWordListFragment);
  }

  /**
   * Same five-value injection as TabAllListFragment.
   */
  @Override
  public void injectTabXlsListFragment(TabXlsListFragment tabXlsListFragment) {
    injectTabXlsListFragment2(tabXlsListFragment);
  }

  /**
   * Forwards to a helper that sets the app-default manager through the SplitPdfSelectionFragment
   * setter.
   */
  @Override
  public void injectTranslateFileSelectionFragment(
      TranslateFileSelectionFragment translateFileSelectionFragment) {
    injectTranslateFileSelectionFragment2(translateFileSelectionFragment);
  }

  /**
   * Forwards to a premium-only helper.
   */
  @Override
  public void injectTranslateFragment(TranslateFragment translateFragment) {
    injectTranslateFragment2(translateFragment);
  }

  /**
   * Forwards to a premium-only helper.
   */
  @Override
  public void injectTranslatePageSelectionFragment(
      TranslatePageSelectionFragment translatePageSelectionFragment) {
    injectTranslatePageSelectionFragment2(translatePageSelectionFragment);
  }

  /**
   * Forwards to a helper that sets the rate-app value through the MergeFileSuccessFragment setter.
   */
  @Override
  public void injectTranslateResultFragment(TranslateResultFragment translateResultFragment) {
    injectTranslateResultFragment2(translateResultFragment);
  }

  /**
   * Forwards to a premium-only helper.
   */
  @Override
  public void injectUnlockPdfFragment(UnlockPdfFragment unlockPdfFragment) {
    injectUnlockPdfFragment2(unlockPdfFragment);
  }

  /**
   * Forwards to a helper that sets the premium field and the rate-app value.
   */
  @Override
  public void injectUnlockPdfSuccessFragment(
      UnlockPdfSuccessFragment unlockPdfSuccessFragment) {
    injectUnlockPdfSuccessFragment2(unlockPdfSuccessFragment);
  }

  /**
   * ViewModel factory lookup is passed up to the activity component, so a fragment's default
   * ViewModel factory comes from the same source as its activity's.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityComponent.getHiltInternalFactoryFactory();
  }

  /**
   * Returns a new builder on every call, created with no arguments, so the builder receives no
   * reference to this component's fields.
   */
  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    return new ViewWithFragmentComponentBuilderImpl();
  }

  @CanIgnoreReturnValue
  private BROnboardFragment injectBROnboardFragment2(BROnboardFragment instance) {
    // Helpers set the SampleBaseFragment field first and the type's own fields after it, matching
    // superclass-before-subclass member injection. The cast runs on each get() result, so a bound
    // object of another type fails here with ClassCastException.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // networkMonitor is read by only three helpers: this one, the splash helper and the onboarding
    // helper.
    BROnboardFragment_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private BillingFragment injectBillingFragment2(BillingFragment instance) {
    // The whole injection for this type is the base-class premium field.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private BillingSaleFragment injectBillingSaleFragment2(BillingSaleFragment instance) {
    // Same single write as the BillingFragment helper.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProtectPDFFragment injectProtectPDFFragment2(ProtectPDFFragment instance) {
    // Base field first, then the type's own fields.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // The appSessionManager provider is cast to SetAppDefaultManager; every app-default write in
    // this class reads the same provider field.
    ProtectPDFFragment_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private DeleteDialog injectDeleteDialog2(DeleteDialog instance) {
    // createDocumentActionUtils is called on each injection rather than cached in this component,
    // so any reuse of the result depends on the activity component.
    DeleteDialog_MembersInjector.injectDocumentActionUtils(instance, activityComponent.createDocumentActionUtils());
    return instance;
  }

  @CanIgnoreReturnValue
  private ScanResultFragment injectScanResultFragment2(ScanResultFragment instance) {
    // Base premium field first.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // The rate-app setter comes from MergeFileSuccessFragment_MembersInjector. This call compiles
    // only because a ScanResultFragment is assignable to that static method's parameter type.
    MergeFileSuccessFragment_MembersInjector.injectRateAppManager(instance, (PrintFlags) singletonComponent.rateAppManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private UnlockPdfFragment injectUnlockPdfFragment2(UnlockPdfFragment instance) {
    // The only value this type receives.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private P2IDocumentFragment injectP2IDocumentFragment2(P2IDocumentFragment instance) {
    // Base premium field first.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // Second value: the app-default manager from appSessionManager.
    P2IDocumentFragment_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PdfReaderFragment injectPdfReaderFragment2(PdfReaderFragment instance) {
    // Base premium field first. Four values are set in all.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // One of two helpers that read the dispatchers provider; the GalleryAndCameraFragment helper
    // is the other.
    PdfReaderFragment_MembersInjector.injectAppDispatcher(instance, (CoroutineDispatchers) singletonComponent.dispatchers.get());
    // Third value: the app-default manager.
    PdfReaderFragment_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    // Fourth value: the appNotificationSessionManager provider, cast to UiFlags.
    PdfReaderFragment_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RecentFavoriteFragment injectRecentFavoriteFragment2(RecentFavoriteFragment instance) {
    // Base premium field first.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // The second value comes from the activity component, not the singleton component.
    RecentFavoriteFragment_MembersInjector.injectDocumentActionUtils(instance, activityComponent.createDocumentActionUtils());
    return instance;
  }

  @CanIgnoreReturnValue
  private TabAllListFragment injectTabAllListFragment2(TabAllListFragment instance) {
    // Five writes, in order: premium from the singleton component, the document-action helper from
    // the activity component, then app-default, rate-app and notification flags from singleton
    // providers. For example, injecting one TabAllListFragment calls createDocumentActionUtils
    // once and four singleton provider get() methods once each.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // The tab helpers share the DocumentListFragment setters. These calls compile only because
    // each tab type is assignable to those setters' parameter types.
    DocumentListFragment_MembersInjector.injectDocumentActionUtils(instance, activityComponent.createDocumentActionUtils());
    DocumentListFragment_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    // rateAppManager is cast to PrintFlags; every rate-app write in this class uses the same cast.
    DocumentListFragment_MembersInjector.injectRateAppManager(instance, (PrintFlags) singletonComponent.rateAppManager.get());
    DocumentListFragment_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TabHwpListFragment injectTabHwpListFragment2(TabHwpListFragment instance) {
    // Same five writes, in the same order, as the TabAllListFragment helper.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    DocumentListFragment_MembersInjector.injectDocumentActionUtils(instance, activityComponent.createDocumentActionUtils());
    DocumentListFragment_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    DocumentListFragment_MembersInjector.injectRateAppManager(instance, (PrintFlags) singletonComponent.rateAppManager.get());
    DocumentListFragment_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TabPdfListFragment injectTabPdfListFragment2(TabPdfListFragment instance) {
    // Same five writes, in the same order, as the TabAllListFragment helper.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    DocumentListFragment_MembersInjector.injectDocumentActionUtils(instance, activityComponent.createDocumentActionUtils());
    DocumentListFragment_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    DocumentListFragment_MembersInjector.injectRateAppManager(instance, (PrintFlags) singletonComponent.rateAppManager.get());
    DocumentListFragment_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TabPptListFragment injectTabPptListFragment2(TabPptListFragment instance) {
    // Same five writes, in the same order, as the TabAllListFragment helper.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    DocumentListFragment_MembersInjector.injectDocumentActionUtils(instance, activityComponent.createDocumentActionUtils());
    DocumentListFragment_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    DocumentListFragment_MembersInjector.injectRateAppManager(instance, (PrintFlags) singletonComponent.rateAppManager.get());
    DocumentListFragment_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TabWordListFragment injectTabWordListFragment2(TabWordListFragment instance) {
    // Same five writes, in the same order, as the TabAllListFragment helper.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    DocumentListFragment_MembersInjector.injectDocumentActionUtils(instance, activityComponent.createDocumentActionUtils());
    DocumentListFragment_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    DocumentListFragment_MembersInjector.injectRateAppManager(instance, (PrintFlags) singletonComponent.rateAppManager.get());
    DocumentListFragment_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TabXlsListFragment injectTabXlsListFragment2(TabXlsListFragment instance) {
    // Same five writes, in the same order, as the TabAllListFragment helper.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    DocumentListFragment_MembersInjector.injectDocumentActionUtils(instance, activityComponent.createDocumentActionUtils());
    DocumentListFragment_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    DocumentListFragment_MembersInjector.injectRateAppManager(instance, (PrintFlags) singletonComponent.rateAppManager.get());
    DocumentListFragment_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeFragment injectHomeFragment2(HomeFragment instance) {
    // Writes the same three singleton values as the tab helpers but with notification first, and
    // with no document-action helper.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // Notification flags come before app-default here; the tab helpers use the opposite order.
    HomeFragment_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
    HomeFragment_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    HomeFragment_MembersInjector.injectRateAppManager(instance, (PrintFlags) singletonComponent.rateAppManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SplashFragment injectSplashFragment2(SplashFragment instance) {
    // Base premium field first.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // Same connectivity provider as the onboarding helpers.
    SplashFragment_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private OnboardFragment injectOnboardFragment2(OnboardFragment instance) {
    // Base premium field first.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // Third reader of networkMonitor.
    OnboardFragment_MembersInjector.injectNetworkMonitor(instance, (ConnectivityListener) singletonComponent.networkMonitor.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RenameDialog injectRenameDialog2(RenameDialog instance) {
    // The only value set; there is no premium field because this dialog's injection never uses the
    // SampleBaseFragment setter.
    RenameDialog_MembersInjector.injectDocumentActionUtils(instance, activityComponent.createDocumentActionUtils());
    return instance;
  }

  @CanIgnoreReturnValue
  private SplitPdfSelectionFragment injectSplitPdfSelectionFragment2(
      SplitPdfSelectionFragment instance) {
    // Base premium field first.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // This setter is also reused below for SummaryFileSelectionFragment and
    // TranslateFileSelectionFragment.
    SplitPdfSelectionFragment_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SettingFragment injectSettingFragment2(SettingFragment instance) {
    // The only value for SettingFragment.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private OptionBottomSheet injectOptionBottomSheet2(OptionBottomSheet instance) {
    // The only write; there is no premium field.
    OptionBottomSheet_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SetAppDefaultBottomSheet injectSetAppDefaultBottomSheet2(
      SetAppDefaultBottomSheet instance) {
    // The only write; there is no premium field.
    SetAppDefaultBottomSheet_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private GalleryAndCameraFragment injectGalleryAndCameraFragment2(
      GalleryAndCameraFragment instance) {
    // Base premium field first; this helper makes three writes.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // The only read of loadingDialogProvider. The first GalleryAndCameraFragment injected through
    // this component triggers creation, and later ones receive the cached manager.
    GalleryAndCameraFragment_MembersInjector.injectLoadingDialogManager(instance, (LoadingDialogManager) loadingDialogProvider.get());
    // Same dispatchers provider that PdfReaderFragment reads.
    GalleryAndCameraFragment_MembersInjector.injectAppCoroutineDispatchers(instance, (CoroutineDispatchers) singletonComponent.dispatchers.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private GalleryFragment injectGalleryFragment2(GalleryFragment instance) {
    // Base premium field first.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // Second value: the app-default manager.
    GalleryFragment_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ReOrderPageFragment injectReOrderPageFragment2(ReOrderPageFragment instance) {
    // The only value for this type.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SettingFragment2 injectSettingFragment22(SettingFragment2 instance) {
    // The only value for SettingFragment2.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SampleBaseFragment injectSampleBaseFragment2(SampleBaseFragment instance) {
    // The same write that subclass helpers make first.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MergeFileSuccessFragment injectMergeFileSuccessFragment2(
      MergeFileSuccessFragment instance) {
    // Base premium field first.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // This setter is shared with the scan, translate, unlock, split and image-to-file helpers.
    MergeFileSuccessFragment_MembersInjector.injectRateAppManager(instance, (PrintFlags) singletonComponent.rateAppManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TranslateResultFragment injectTranslateResultFragment2(TranslateResultFragment instance) {
    // Base premium field first.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // Rate-app value through the MergeFileSuccessFragment setter; this requires
    // TranslateResultFragment to be assignable to its parameter type.
    MergeFileSuccessFragment_MembersInjector.injectRateAppManager(instance, (PrintFlags) singletonComponent.rateAppManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private UnlockPdfSuccessFragment injectUnlockPdfSuccessFragment2(
      UnlockPdfSuccessFragment instance) {
    // Base premium field first.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // Rate-app value through the shared MergeFileSuccessFragment setter.
    MergeFileSuccessFragment_MembersInjector.injectRateAppManager(instance, (PrintFlags) singletonComponent.rateAppManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private P2ISuccessFragment injectP2ISuccessFragment2(P2ISuccessFragment instance) {
    // Four writes: premium, app-default, rate-app and notification.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // The type's own setters follow the base field.
    P2ISuccessFragment_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    P2ISuccessFragment_MembersInjector.injectRateAppManager(instance, (PrintFlags) singletonComponent.rateAppManager.get());
    // Last write: the notification flags.
    P2ISuccessFragment_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ConvertFileW2PSuccessFragment injectConvertFileW2PSuccessFragment2(
      ConvertFileW2PSuccessFragment instance) {
    // Three writes, with notification before app-default.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // Notification flags cast to UiFlags.
    ConvertFileW2PSuccessFragment_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
    // App-default manager, written last.
    ConvertFileW2PSuccessFragment_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TranslateFragment injectTranslateFragment2(TranslateFragment instance) {
    // The only value for this type.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private OptionReadPdfBottomSheet injectOptionReadPdfBottomSheet2(
      OptionReadPdfBottomSheet instance) {
    // The only write; there is no premium field.
    OptionReadPdfBottomSheet_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private DialogUpdateFragment injectDialogUpdateFragment2(DialogUpdateFragment instance) {
    // The only write; there is no premium field.
    DialogUpdateFragment_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ImageToFileSuccessFragment injectImageToFileSuccessFragment2(
      ImageToFileSuccessFragment instance) {
    // Three writes, mixing two injectors' setters.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // Rate-app value through the MergeFileSuccessFragment setter.
    MergeFileSuccessFragment_MembersInjector.injectRateAppManager(instance, (PrintFlags) singletonComponent.rateAppManager.get());
    // The type's own setter supplies the notification flags.
    ImageToFileSuccessFragment_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PageSelectionFragment injectPageSelectionFragment2(PageSelectionFragment instance) {
    // The only value for this type.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private P2IPageSelectionFragment injectP2IPageSelectionFragment2(
      P2IPageSelectionFragment instance) {
    // The only value for this type.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SummaryPageSelectionFragment injectSummaryPageSelectionFragment2(
      SummaryPageSelectionFragment instance) {
    // The only value for this type.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SummaryResultFragment injectSummaryResultFragment2(SummaryResultFragment instance) {
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // The only value for this type.
    return instance;
  }

  @CanIgnoreReturnValue
  private SuggestFunctionFragment injectSuggestFunctionFragment2(
      SuggestFunctionFragment instance) {
    // The only value for this type.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TranslatePageSelectionFragment injectTranslatePageSelectionFragment2(
      TranslatePageSelectionFragment instance) {
    // The only value for this type.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PrintSelectionFragment injectPrintSelectionFragment2(PrintSelectionFragment instance) {
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // The only value for this type.
    return instance;
  }

  @CanIgnoreReturnValue
  private LanguageFragment injectLanguageFragment2(LanguageFragment instance) {
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // The only value for this type.
    return instance;
  }

  @CanIgnoreReturnValue
  private BRLanguageFragment injectBRLanguageFragment2(BRLanguageFragment instance) {
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // The only value for this type.
    return instance;
  }

  @CanIgnoreReturnValue
  private DialogWelcomeBackFragment injectDialogWelcomeBackFragment2(
      DialogWelcomeBackFragment instance) {
    // The only write; there is no premium field.
    DialogWelcomeBackFragment_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SuggestAddWidgetBottomSheet injectSuggestAddWidgetBottomSheet2(
      SuggestAddWidgetBottomSheet instance) {
    // The only use of dataStorePrefs in this class, cast to SettingsMarker; there is no premium
    // field.
    SuggestAddWidgetBottomSheet_MembersInjector.injectDataStorePrefs(instance, (SettingsMarker) singletonComponent.dataStorePrefs.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private Home2Fragment injectHome2Fragment2(Home2Fragment instance) {
    // Four writes, in the same order as the HomeFragment helper.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // Notification flags second.
    Home2Fragment_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
    Home2Fragment_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    // Rate-app value last.
    Home2Fragment_MembersInjector.injectRateAppManager(instance, (PrintFlags) singletonComponent.rateAppManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ConvertFileProcessFragment injectConvertFileProcessFragment2(
      ConvertFileProcessFragment instance) {
    // Base premium field first.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // Second value: the app-default manager.
    ConvertFileProcessFragment_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ConvertFileSuccessFragment injectConvertFileSuccessFragment2(
      ConvertFileSuccessFragment instance) {
    // Four writes: premium, app-default, rate-app and notification.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // The type's own setters follow the base field.
    ConvertFileSuccessFragment_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    ConvertFileSuccessFragment_MembersInjector.injectRateAppManager(instance, (PrintFlags) singletonComponent.rateAppManager.get());
    // Notification flags last.
    ConvertFileSuccessFragment_MembersInjector.injectNotificationPmsManager(instance, (UiFlags) singletonComponent.appNotificationSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SummaryFileSelectionFragment injectSummaryFileSelectionFragment2(
      SummaryFileSelectionFragment instance) {
    // Base premium field first.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // The app-default manager is written through the SplitPdfSelectionFragment setter, so this
    // type must be assignable to that setter's parameter type.
    SplitPdfSelectionFragment_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SelectMergePdfFragment injectSelectMergePdfFragment2(SelectMergePdfFragment instance) {
    // Base premium field first.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // Second value: the app-default manager.
    SelectMergePdfFragment_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private DrawSignatureFragment injectDrawSignatureFragment2(DrawSignatureFragment instance) {
    // The only value for this type.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddTextDocumentFragment injectAddTextDocumentFragment2(AddTextDocumentFragment instance) {
    // The only value for this type.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MergeProcessFragment injectMergeProcessFragment2(MergeProcessFragment instance) {
    // The only value for this type.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SignatureDocumentFragment injectSignatureDocumentFragment2(
      SignatureDocumentFragment instance) {
    // The only value for this type.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TranslateFileSelectionFragment injectTranslateFileSelectionFragment2(
      TranslateFileSelectionFragment instance) {
    // Base premium field first.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // The app-default manager is written through the SplitPdfSelectionFragment setter, as in the
    // summary file-selection helper.
    SplitPdfSelectionFragment_MembersInjector.injectSetAppDefaultManager(instance, (SetAppDefaultManager) singletonComponent.appSessionManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private OptionReadOtherBottomSheet injectOptionReadOtherBottomSheet2(
      OptionReadOtherBottomSheet instance) {
    // The only write, with a value from the activity component; there is no premium field.
    OptionReadOtherBottomSheet_MembersInjector.injectDocumentActionUtils(instance, activityComponent.createDocumentActionUtils());
    return instance;
  }

  @CanIgnoreReturnValue
  private SplitFileSuccessFragment injectSplitFileSuccessFragment2(
      SplitFileSuccessFragment instance) {
    // Base premium field first.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    // Rate-app value through the MergeFileSuccessFragment setter.
    MergeFileSuccessFragment_MembersInjector.injectRateAppManager(instance, (PrintFlags) singletonComponent.rateAppManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ChooseFeatureFragment injectChooseFeatureFragment2(ChooseFeatureFragment instance) {
    // The only value for this type.
    SampleBaseFragment_MembersInjector.injectPremiumFlowInfoManager(instance, (PremiumFlowMarker) singletonComponent.premiumManager.get());
    return instance;
  }
}
