/*
 * Holds the same 31 view-model names, in the same order, as the ActivityCImpl key holder, each
 * once as a static String and once as a typed instance field. The strings give a class's fully
 * qualified name without loading the class. @IdentifierNameString on the class lets R8 rewrite
 * those strings whenever it renames a class. @KeepFieldType on each typed field keeps that field's
 * class from being shrunk away while a string still names it. There are no methods to call, and
 * the private constructor leaves no way to create an instance from outside.
 */
package com.dortalor.pdf.reader;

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
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfViewModel;
import com.dortalor.pdf.reader.presentation.summary.SummaryViewModel;
import com.dortalor.pdf.reader.presentation.translate.pdf.TranslateViewModel;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfViewModel;
import com.dortalor.pdf.reader.widget.bottom_sheet.bookmark.BookmarkViewModel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Dagger's R8 rules match static String fields in classes carrying this annotation and treat their
 * values as class names. A string is therefore rewritten along with a renamed class only if it
 * spells a real, existing class exactly.
 */
@IdentifierNameString
final class DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider {
  /**
   * Each field name is the string's own value with dots replaced by underscores. Leaving the
   * fields non-final stops them from being compile-time constants, so readers load the current
   * field value instead of a literal inlined at compile time, which a rewrite here could not
   * reach.
   */
  static String com_dortalor_pdf_reader_base_InterAdsViewModel = "com.dortalor.pdf.reader.base.InterAdsViewModel";

  static String com_dortalor_pdf_reader_presentation_convert_ConvertFileViewModel = "com.dortalor.pdf.reader.presentation.convert.ConvertFileViewModel";

  static String com_dortalor_pdf_reader_presentation_document_DocumentViewModel = "com.dortalor.pdf.reader.presentation.document.DocumentViewModel";

  /**
   * The order is plain ASCII on the field name. For example, home_2_HomeViewModel2 precedes
   * home_HomeViewModel because the character 2 is 0x32 and H is 0x48.
   */
  static String com_dortalor_pdf_reader_presentation_home_2_HomeViewModel2 = "com.dortalor.pdf.reader.presentation.home_2.HomeViewModel2";

  static String com_dortalor_pdf_reader_presentation_home_HomeViewModel = "com.dortalor.pdf.reader.presentation.home.HomeViewModel";

  static String com_dortalor_pdf_reader_presentation_image_to_pdf_ImageToPDFViewModel = "com.dortalor.pdf.reader.presentation.image_to_pdf.ImageToPDFViewModel";

  /**
   * Uppercase sorts before lowercase in ASCII, so image_to_pdf_ImageToPDFViewModel ('I', 0x49)
   * comes before image_to_pdf_gallery_GalleryViewModel ('g', 0x67), even though gallery is a
   * deeper package.
   */
  static String com_dortalor_pdf_reader_presentation_image_to_pdf_gallery_GalleryViewModel = "com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryViewModel";

  static String com_dortalor_pdf_reader_presentation_language_LanguageViewModel = "com.dortalor.pdf.reader.presentation.language.LanguageViewModel";

  static String com_dortalor_pdf_reader_presentation_main_MainViewModel = "com.dortalor.pdf.reader.presentation.main.MainViewModel";

  static String com_dortalor_pdf_reader_presentation_merge_MergeViewModel = "com.dortalor.pdf.reader.presentation.merge.MergeViewModel";

  static String com_dortalor_pdf_reader_presentation_new_onboard_BrOnboardViewModel = "com.dortalor.pdf.reader.presentation.new_onboard.BrOnboardViewModel";

  static String com_dortalor_pdf_reader_presentation_onboard_OnboardViewModel = "com.dortalor.pdf.reader.presentation.onboard.OnboardViewModel";

  static String com_dortalor_pdf_reader_presentation_page_preview_PagePreviewViewModel = "com.dortalor.pdf.reader.presentation.page_preview.PagePreviewViewModel";

  static String com_dortalor_pdf_reader_presentation_pdf_reader_PdfReaderViewModel = "com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderViewModel";

  static String com_dortalor_pdf_reader_presentation_pdf_to_image_P2IViewModel = "com.dortalor.pdf.reader.presentation.pdf_to_image.P2IViewModel";

  /**
   * Because package segments such as pdf_to_image and document_selection already hold underscores,
   * the field name alone is ambiguous about where the dots were; only the literal gives the exact
   * class name.
   */
  static String com_dortalor_pdf_reader_presentation_pdf_to_image_document_selection_P2IDocumentViewModel = "com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentViewModel";

  static String com_dortalor_pdf_reader_presentation_pdf_to_image_page_selection_P2IPageViewModel = "com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.P2IPageViewModel";

  static String com_dortalor_pdf_reader_presentation_premium_billing_BillingSaleViewModel = "com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleViewModel";

  static String com_dortalor_pdf_reader_presentation_premium_billing_BillingViewModel = "com.dortalor.pdf.reader.presentation.premium.billing.BillingViewModel";

  static String com_dortalor_pdf_reader_presentation_print_DialogPasswordViewModel = "com.dortalor.pdf.reader.presentation.print.DialogPasswordViewModel";

  static String com_dortalor_pdf_reader_presentation_print_PrintViewModel = "com.dortalor.pdf.reader.presentation.print.PrintViewModel";

  static String com_dortalor_pdf_reader_presentation_protect_pdf_ProtectPdfViewModel = "com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPdfViewModel";

  static String com_dortalor_pdf_reader_presentation_setting_SettingViewModel = "com.dortalor.pdf.reader.presentation.setting.SettingViewModel";

  static String com_dortalor_pdf_reader_presentation_share_ShareViewModel = "com.dortalor.pdf.reader.presentation.share.ShareViewModel";

  static String com_dortalor_pdf_reader_presentation_signature_draw_DrawSignatureViewModel = "com.dortalor.pdf.reader.presentation.signature.draw.DrawSignatureViewModel";

  static String com_dortalor_pdf_reader_presentation_splash_SplashViewModel = "com.dortalor.pdf.reader.presentation.splash.SplashViewModel";

  static String com_dortalor_pdf_reader_presentation_split_pdf_SplitPdfViewModel = "com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfViewModel";

  static String com_dortalor_pdf_reader_presentation_summary_SummaryViewModel = "com.dortalor.pdf.reader.presentation.summary.SummaryViewModel";

  static String com_dortalor_pdf_reader_presentation_translate_pdf_TranslateViewModel = "com.dortalor.pdf.reader.presentation.translate.pdf.TranslateViewModel";

  static String com_dortalor_pdf_reader_presentation_unlock_pdf_UnlockPdfViewModel = "com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfViewModel";

  /**
   * BookmarkViewModel lives under widget rather than presentation, and the literal has to match
   * that package exactly. The compiler checks the import but never this string, so a package move
   * needs both edited together.
   */
  static String com_dortalor_pdf_reader_widget_bottom_sheet_bookmark_BookmarkViewModel = "com.dortalor.pdf.reader.widget.bottom_sheet.bookmark.BookmarkViewModel";

  @KeepFieldType
  InterAdsViewModel com_dortalor_pdf_reader_base_InterAdsViewModel2;

  @KeepFieldType
  ConvertFileViewModel com_dortalor_pdf_reader_presentation_convert_ConvertFileViewModel2;

  @KeepFieldType
  DocumentViewModel com_dortalor_pdf_reader_presentation_document_DocumentViewModel2;

  /**
   * Typed field names add a 2 to the string field's name, giving the double suffix in
   * HomeViewModel22 for HomeViewModel2. HomeViewModel's field below ends in a single 2.
   */
  @KeepFieldType
  HomeViewModel2 com_dortalor_pdf_reader_presentation_home_2_HomeViewModel22;

  @KeepFieldType
  HomeViewModel com_dortalor_pdf_reader_presentation_home_HomeViewModel2;

  @KeepFieldType
  ImageToPDFViewModel com_dortalor_pdf_reader_presentation_image_to_pdf_ImageToPDFViewModel2;

  @KeepFieldType
  GalleryViewModel com_dortalor_pdf_reader_presentation_image_to_pdf_gallery_GalleryViewModel2;

  @KeepFieldType
  LanguageViewModel com_dortalor_pdf_reader_presentation_language_LanguageViewModel2;

  @KeepFieldType
  MainViewModel com_dortalor_pdf_reader_presentation_main_MainViewModel2;

  @KeepFieldType
  MergeViewModel com_dortalor_pdf_reader_presentation_merge_MergeViewModel2;

  @KeepFieldType
  BrOnboardViewModel com_dortalor_pdf_reader_presentation_new_onboard_BrOnboardViewModel2;

  @KeepFieldType
  OnboardViewModel com_dortalor_pdf_reader_presentation_onboard_OnboardViewModel2;

  @KeepFieldType
  PagePreviewViewModel com_dortalor_pdf_reader_presentation_page_preview_PagePreviewViewModel2;

  @KeepFieldType
  PdfReaderViewModel com_dortalor_pdf_reader_presentation_pdf_reader_PdfReaderViewModel2;

  @KeepFieldType
  P2IViewModel com_dortalor_pdf_reader_presentation_pdf_to_image_P2IViewModel2;

  /**
   * Position by position, the typed fields mirror the string fields above. The 16th string, for
   * P2IDocumentViewModel, lines up with this 16th typed field, so adding a view model means adding
   * one entry to each list at the same sorted spot.
   */
  @KeepFieldType
  P2IDocumentViewModel com_dortalor_pdf_reader_presentation_pdf_to_image_document_selection_P2IDocumentViewModel2;

  @KeepFieldType
  P2IPageViewModel com_dortalor_pdf_reader_presentation_pdf_to_image_page_selection_P2IPageViewModel2;

  @KeepFieldType
  BillingSaleViewModel com_dortalor_pdf_reader_presentation_premium_billing_BillingSaleViewModel2;

  @KeepFieldType
  BillingViewModel com_dortalor_pdf_reader_presentation_premium_billing_BillingViewModel2;

  @KeepFieldType
  DialogPasswordViewModel com_dortalor_pdf_reader_presentation_print_DialogPasswordViewModel2;

  @KeepFieldType
  PrintViewModel com_dortalor_pdf_reader_presentation_print_PrintViewModel2;

  @KeepFieldType
  ProtectPdfViewModel com_dortalor_pdf_reader_presentation_protect_pdf_ProtectPdfViewModel2;

  @KeepFieldType
  SettingViewModel com_dortalor_pdf_reader_presentation_setting_SettingViewModel2;

  @KeepFieldType
  ShareViewModel com_dortalor_pdf_reader_presentation_share_ShareViewModel2;

  /**
   * As with the strings, the field for DrawSignatureViewModel sits between ShareViewModel and
   * SplashViewModel by ASCII order of the full field name (share, then signature, then splash),
   * not by the order of the imports.
   */
  @KeepFieldType
  DrawSignatureViewModel com_dortalor_pdf_reader_presentation_signature_draw_DrawSignatureViewModel2;

  @KeepFieldType
  SplashViewModel com_dortalor_pdf_reader_presentation_splash_SplashViewModel2;

  @KeepFieldType
  SplitPdfViewModel com_dortalor_pdf_reader_presentation_split_pdf_SplitPdfViewModel2;

  @KeepFieldType
  SummaryViewModel com_dortalor_pdf_reader_presentation_summary_SummaryViewModel2;

  @KeepFieldType
  TranslateViewModel com_dortalor_pdf_reader_presentation_translate_pdf_TranslateViewModel2;

  @KeepFieldType
  UnlockPdfViewModel com_dortalor_pdf_reader_presentation_unlock_pdf_UnlockPdfViewModel2;

  @KeepFieldType
  BookmarkViewModel com_dortalor_pdf_reader_widget_bottom_sheet_bookmark_BookmarkViewModel2;

  /**
   * The private constructor is empty and is not called inside the class. It exists so that nothing
   * outside can construct the holder, whose content is all in its field declarations.
   */
  private DaggerPDFReaderApplication_HiltComponents_SingletonC$ViewModelCImpl$LazyClassKeyProvider() {
  }
}
