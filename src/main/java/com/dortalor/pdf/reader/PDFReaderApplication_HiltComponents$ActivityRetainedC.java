/*
 * Defines the component that outlives configuration changes of one activity. It sits below
 * SingletonC, which registers it through ActivityRetainedCBuilderModule. It registers the
 * per-activity and per-ViewModel components as its own children. It carries the ViewModel key
 * modules, the saved-state module and the retained-lifecycle module. Hilt obtains the activity
 * component builder from it through ActivityComponentBuilderEntryPoint. ViewModel components
 * inherit its @ActivityRetainedScoped bindings, so one cached instance is shared by every activity
 * and ViewModel built beneath it.
 */
package com.dortalor.pdf.reader;

import com.dortalor.pdf.reader.base.InterAdsViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.convert.ConvertFileViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.home.HomeViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.home_2.HomeViewModel2_HiltModules;
import com.dortalor.pdf.reader.presentation.image_to_pdf.ImageToPDFViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.language.LanguageViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.main.MainViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.merge.MergeViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.new_onboard.BrOnboardViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.onboard.OnboardViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.page_preview.PagePreviewViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.pdf_to_image.P2IViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.P2IPageViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.print.DialogPasswordViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.print.PrintViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPdfViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.setting.SettingViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.share.ShareViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.signature.draw.DrawSignatureViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.splash.SplashViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.summary.SummaryViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.translate.pdf.TranslateViewModel_HiltModules;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfViewModel_HiltModules;
import com.dortalor.pdf.reader.widget.bottom_sheet.bookmark.BookmarkViewModel_HiltModules;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Each KeyModule marks one ViewModel class as Hilt-injectable, so the Hilt ViewModel factory knows
 * to create it through ViewModelC. The BindsModule that supplies the same ViewModel's provider is
 * installed in ViewModelC. Both lists name the same 31 view models, so keep them in step when
 * adding or removing one. HiltWrapper_SavedStateHandleModule and the lifecycle module back
 * SavedStateHandle and retained-lifecycle support. The two builder modules make ActivityC and
 * ViewModelC children of this component.
 */
@Subcomponent(
    modules = {
      BillingSaleViewModel_HiltModules.KeyModule.class,
      BillingViewModel_HiltModules.KeyModule.class,
      BookmarkViewModel_HiltModules.KeyModule.class,
      BrOnboardViewModel_HiltModules.KeyModule.class,
      ConvertFileViewModel_HiltModules.KeyModule.class,
      DialogPasswordViewModel_HiltModules.KeyModule.class,
      DocumentViewModel_HiltModules.KeyModule.class,
      DrawSignatureViewModel_HiltModules.KeyModule.class,
      GalleryViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      HomeViewModel2_HiltModules.KeyModule.class,
      HomeViewModel_HiltModules.KeyModule.class,
      ImageToPDFViewModel_HiltModules.KeyModule.class,
      InterAdsViewModel_HiltModules.KeyModule.class,
      LanguageViewModel_HiltModules.KeyModule.class,
      MainViewModel_HiltModules.KeyModule.class,
      MergeViewModel_HiltModules.KeyModule.class,
      OnboardViewModel_HiltModules.KeyModule.class,
      P2IDocumentViewModel_HiltModules.KeyModule.class,
      P2IPageViewModel_HiltModules.KeyModule.class,
      P2IViewModel_HiltModules.KeyModule.class,
      PDFReaderApplication_HiltComponents$ActivityCBuilderModule.class,
      PDFReaderApplication_HiltComponents$ViewModelCBuilderModule.class,
      PagePreviewViewModel_HiltModules.KeyModule.class,
      PdfReaderViewModel_HiltModules.KeyModule.class,
      PrintViewModel_HiltModules.KeyModule.class,
      ProtectPdfViewModel_HiltModules.KeyModule.class,
      SettingViewModel_HiltModules.KeyModule.class,
      ShareViewModel_HiltModules.KeyModule.class,
      SplashViewModel_HiltModules.KeyModule.class,
      SplitPdfViewModel_HiltModules.KeyModule.class,
      SummaryViewModel_HiltModules.KeyModule.class,
      TranslateViewModel_HiltModules.KeyModule.class,
      UnlockPdfViewModel_HiltModules.KeyModule.class
    }
)
@ActivityRetainedScoped
public abstract class PDFReaderApplication_HiltComponents$ActivityRetainedC implements
    ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {
  // ActivityRetainedCBuilderModule exposes this Builder as ActivityRetainedComponentBuilder.
  // SingletonC implements the entry point through which Hilt's retained component manager fetches
  // it, so one retained component is built per activity lifetime rather than per Activity object.
  @Subcomponent.Builder
  public interface Builder extends ActivityRetainedComponentBuilder {
  }
}
