/*
 * Defines the per-activity dependency graph. ActivityRetainedC installs ActivityCBuilderModule,
 * which makes this component its child, so one instance is built through the Builder for each
 * activity. Each *_GeneratedInjector interface it extends adds an inject method for one class, and
 * an activity gets field injection only if its injector is listed here. Bindings marked
 * @ActivityScoped are cached once per component. Because it is a child, it can also resolve
 * activity-retained and singleton bindings. Its own modules in turn register the fragment and view
 * components as its children.
 */
package com.dortalor.pdf.reader;

import com.dortalor.pdf.reader.base.SampleBaseActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.add_image_annot.AddImageAnnotActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.add_text.AddTextActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.exit.ExitActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.feedback.FeedbackActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.image_to_pdf.ImageToPDFActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.main.MainActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActEditPDF_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActMergePDF_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActPDFToImage_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActPDFToWord_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActProtectPDF_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActReadPDF_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActScanPDF_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActSplitPDF_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActWordToPDF_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.merge.MergeManageActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.pdf_reader.MultipleInstancePdfReaderActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.pdf_to_image.Pdf2ImageActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.print.PrintDocumentActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPdfActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.scan.ScanActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.search.SearchActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.setting.SettingActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.share.ShareActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.signature.SignatureActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.summary.SummaryPdfActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.translate.TranslatePdfActivity_GeneratedInjector;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfActivity_GeneratedInjector;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.GuideSetAppDefaultActivity_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * HiltWrapper_ActivityModule supplies activity-level bindings, such as the activity and its
 * context. HiltWrapper_DefaultViewModelFactories_ActivityModule feeds the activity's default
 * ViewModel factory. The FragmentC and ViewC builder modules make those components children of
 * this one, so fragments and views attached to the activity see its bindings. The entry point
 * interfaces in the implements list let Hilt's runtime managers pull objects out of this
 * component: the default ViewModel factory, the ViewModel component builder, and the fragment and
 * view component builders. HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint is what
 * reaches the ViewModel builder.
 */
@Subcomponent(
    modules = {
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      PDFReaderApplication_HiltComponents$FragmentCBuilderModule.class,
      PDFReaderApplication_HiltComponents$ViewCBuilderModule.class
    }
)
@ActivityScoped
public abstract class PDFReaderApplication_HiltComponents$ActivityC implements
    SampleBaseActivity_GeneratedInjector,
    AddImageAnnotActivity_GeneratedInjector,
    AddTextActivity_GeneratedInjector,
    ConvertFileActivity_GeneratedInjector,
    ViewOtherFileActivity_GeneratedInjector,
    ExitActivity_GeneratedInjector,
    FeedbackActivity_GeneratedInjector,
    ImageToPDFActivity_GeneratedInjector,
    MainActivity_GeneratedInjector,
    MainActEditPDF_GeneratedInjector,
    MainActMergePDF_GeneratedInjector,
    MainActPDFToImage_GeneratedInjector,
    MainActPDFToWord_GeneratedInjector,
    MainActProtectPDF_GeneratedInjector,
    MainActReadPDF_GeneratedInjector,
    MainActScanPDF_GeneratedInjector,
    MainActSplitPDF_GeneratedInjector,
    MainActWordToPDF_GeneratedInjector,
    MergeManageActivity_GeneratedInjector,
    MultipleInstancePdfReaderActivity_GeneratedInjector,
    PdfReaderActivity_GeneratedInjector,
    Pdf2ImageActivity_GeneratedInjector,
    BillingActivity_GeneratedInjector,
    BillingSaleActivity_GeneratedInjector,
    PrintDocumentActivity_GeneratedInjector,
    ProtectPdfActivity_GeneratedInjector,
    ScanActivity_GeneratedInjector,
    SearchActivity_GeneratedInjector,
    SettingActivity_GeneratedInjector,
    ShareActivity_GeneratedInjector,
    SignatureActivity_GeneratedInjector,
    SplitPdfActivity_GeneratedInjector,
    SummaryPdfActivity_GeneratedInjector,
    TranslatePdfActivity_GeneratedInjector,
    UnlockPdfActivity_GeneratedInjector,
    GuideSetAppDefaultActivity_GeneratedInjector,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    GeneratedComponent {
  // Builder extends ActivityComponentBuilder, which takes the activity instance before build().
  // ActivityCBuilderModule binds it under that interface. ActivityRetainedC implements
  // ActivityComponentBuilderEntryPoint, which is how Hilt's activity component manager obtains
  // this builder.
  @Subcomponent.Builder
  public interface Builder extends ActivityComponentBuilder {
  }
}
