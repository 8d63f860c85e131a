/*
 * Defines the component built for each Hilt ViewModel instance. It is a child of ActivityRetainedC
 * through ViewModelCBuilderModule, so ViewModels can use activity-retained and singleton bindings
 * but not activity or fragment ones. Hilt's ViewModel factory builds one component per requested
 * ViewModel. It reads the providers map through ViewModelFactoriesEntryPoint and creates the
 * ViewModel from that map. Bindings marked @ViewModelScoped are therefore shared only within a
 * single ViewModel's graph.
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
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Each BindsModule adds one ViewModel class's provider into the map the factory reads, keyed by
 * class. It pairs with the KeyModule of the same name in ActivityRetainedC. Both lists name the
 * same 31 view models, so keep them in step when adding or removing a ViewModel.
 * HiltWrapper_HiltViewModelFactory_ViewModelModule adds the ViewModel-level support bindings.
 */
@Subcomponent(
    modules = {
      BillingSaleViewModel_HiltModules.BindsModule.class,
      BillingViewModel_HiltModules.BindsModule.class,
      BookmarkViewModel_HiltModules.BindsModule.class,
      BrOnboardViewModel_HiltModules.BindsModule.class,
      ConvertFileViewModel_HiltModules.BindsModule.class,
      DialogPasswordViewModel_HiltModules.BindsModule.class,
      DocumentViewModel_HiltModules.BindsModule.class,
      DrawSignatureViewModel_HiltModules.BindsModule.class,
      GalleryViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      HomeViewModel2_HiltModules.BindsModule.class,
      HomeViewModel_HiltModules.BindsModule.class,
      ImageToPDFViewModel_HiltModules.BindsModule.class,
      InterAdsViewModel_HiltModules.BindsModule.class,
      LanguageViewModel_HiltModules.BindsModule.class,
      MainViewModel_HiltModules.BindsModule.class,
      MergeViewModel_HiltModules.BindsModule.class,
      OnboardViewModel_HiltModules.BindsModule.class,
      P2IDocumentViewModel_HiltModules.BindsModule.class,
      P2IPageViewModel_HiltModules.BindsModule.class,
      P2IViewModel_HiltModules.BindsModule.class,
      PagePreviewViewModel_HiltModules.BindsModule.class,
      PdfReaderViewModel_HiltModules.BindsModule.class,
      PrintViewModel_HiltModules.BindsModule.class,
      ProtectPdfViewModel_HiltModules.BindsModule.class,
      SettingViewModel_HiltModules.BindsModule.class,
      ShareViewModel_HiltModules.BindsModule.class,
      SplashViewModel_HiltModules.BindsModule.class,
      SplitPdfViewModel_HiltModules.BindsModule.class,
      SummaryViewModel_HiltModules.BindsModule.class,
      TranslateViewModel_HiltModules.BindsModule.class,
      UnlockPdfViewModel_HiltModules.BindsModule.class
    }
)
@ViewModelScoped
public abstract class PDFReaderApplication_HiltComponents$ViewModelC implements
    ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
  // Builder extends ViewModelComponentBuilder, which takes the SavedStateHandle and a lifecycle
  // object before build(). ViewModelCBuilderModule binds it under that interface. ActivityC's
  // HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint gives the factory access to it.
  @Subcomponent.Builder
  public interface Builder extends ViewModelComponentBuilder {
  }
}
