/*
 * Runs one setup step for an activity when its context becomes available. Each instance pairs an
 * AppCompatActivity with an integer index. In onContextAvailable, the index picks one branch:
 * either it casts the activity to a single concrete screen class and calls that class's inject(),
 * or, for index 8, it installs the AppCompat view factory and creates the compat delegate from
 * restored state. Instances are registered through addOnContextAvailableListener, as
 * InjectableActivity's constructor does with index 0, so the work happens when the framework
 * dispatches context availability rather than when the listener is built. The index must match the
 * activity's real class, or the cast fails when the listener fires.
 */
package com.dortalor.pdf.reader.bridge;

import com.dortalor.pdf.reader.base.SampleBaseActivity;
import com.dortalor.pdf.reader.presentation.add_image_annot.AddImageAnnotActivity;
import com.dortalor.pdf.reader.presentation.add_text.AddTextActivity;
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity;
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity;
import com.dortalor.pdf.reader.presentation.exit.ExitActivity;
import com.dortalor.pdf.reader.presentation.feedback.FeedbackActivity;
import com.dortalor.pdf.reader.presentation.image_to_pdf.ImageToPDFActivity;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActEditPDF;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActMergePDF;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActPDFToImage;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActPDFToWord;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActProtectPDF;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActReadPDF;
import com.dortalor.pdf.reader.presentation.main.external_feature.MainActScanPDF;
import com.dortalor.pdf.reader.presentation.pdf_reader.MultipleInstancePdfReaderActivity;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity;
import com.dortalor.pdf.reader.presentation.pdf_to_image.Pdf2ImageActivity;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingActivity;
import com.dortalor.pdf.reader.presentation.premium.billing.BillingSaleActivity;
import com.dortalor.pdf.reader.presentation.print.PrintDocumentActivity;
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPdfActivity;
import com.dortalor.pdf.reader.presentation.scan.ScanActivity;
import com.dortalor.pdf.reader.presentation.search.SearchActivity;
import com.dortalor.pdf.reader.presentation.setting.SettingActivity;
import com.dortalor.pdf.reader.presentation.share.ShareActivity;
import com.dortalor.pdf.reader.presentation.signature.SignatureActivity;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfActivity;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class InjectListener implements OnContextAvailableListener {

    /**
     * Selects the branch in onContextAvailable: values 0 to 28 each have their own case, and every
     * other value, including negatives, falls to the default branch.
     */
    public final int index;
    /**
     * For index 8 only the AppCompatActivity methods are used, so any AppCompatActivity works there.
     * Every other index needs the exact subclass named in its case.
     */
    public final AppCompatActivity target;

    /**
     * Only stores the pair and checks nothing, so a target whose class does not match the index
     * fails later, with a ClassCastException when the listener fires.
     */
    public InjectListener(AppCompatActivity target, int index) {
        this.index = index;
        this.target = target;
    }

    // The index selects which activity gets injected; index 8 sets up the compat delegate instead.
    @Override
    public final void onContextAvailable(Context context) {
        // Exactly one branch runs per call, and since index is final, a given listener takes the
        // same branch every time it is invoked.
        switch (this.index) {
            case 0:
                ((AddImageAnnotActivity) this.target).inject();
                break;
            case 1:
                ((AddTextActivity) this.target).inject();
                break;
            case 2:
                ((MultipleInstancePdfReaderActivity) this.target).inject();
                break;
            case 3:
                ((PdfReaderActivity) this.target).inject();
                break;
            case 4:
                ((ConvertFileActivity) this.target).inject();
                break;
            case 5:
                ((Pdf2ImageActivity) this.target).inject();
                break;
            case 6:
                ((UnlockPdfActivity) this.target).inject();
                break;
            case 7:
                ((ViewOtherFileActivity) this.target).inject();
                break;
            case 8:
                // The view factory goes in before delegate.onCreate and before any layout is
                // inflated, which is the order AppCompatDelegate needs for its view substitution
                // to apply.
                AppCompatActivity target = this.target;
                AppCompatDelegate delegate = target.getDelegate();
                delegate.installViewFactory();
                // consumeRestoredStateForKey returns the bundle saved under this key when the
                // activity's state was last saved, or null on a fresh start. It then removes the
                // entry, so a second call gets null. The registry must already be restored when
                // this runs, since SavedStateRegistry rejects consume calls before that.
                Bundle savedState = target.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(savedState);
                break;
            case 9:
                ((BillingActivity) this.target).inject();
                break;
            case 10:
                ((BillingSaleActivity) this.target).inject();
                break;
            case 11:
                ((ExitActivity) this.target).inject();
                break;
            case 12:
                ((PrintDocumentActivity) this.target).inject();
                break;
            case 13:
                ((FeedbackActivity) this.target).inject();
                break;
            case 14:
                ((ProtectPdfActivity) this.target).inject();
                break;
            case 15:
                ((ScanActivity) this.target).inject();
                break;
            case 16:
                ((SearchActivity) this.target).inject();
                break;
            case 17:
                ((ImageToPDFActivity) this.target).inject();
                break;
            case 18:
                ((SettingActivity) this.target).inject();
                break;
            case 19:
                ((ShareActivity) this.target).inject();
                break;
            case 20:
                ((SignatureActivity) this.target).inject();
                break;
            case 21:
                ((SampleBaseActivity) this.target).inject();
                break;
            case 22:
                ((MainActivity) this.target).inject();
                break;
            case 23:
                ((MainActEditPDF) this.target).inject();
                break;
            case 24:
                ((MainActMergePDF) this.target).inject();
                break;
            case 25:
                ((MainActPDFToImage) this.target).inject();
                break;
            case 26:
                ((MainActPDFToWord) this.target).inject();
                break;
            case 27:
                ((MainActProtectPDF) this.target).inject();
                break;
            case 28:
                ((MainActReadPDF) this.target).inject();
                break;
            // Any index not matched above lands here, including 29, negatives and larger values,
            // so an out-of-range index still attempts a cast to MainActScanPDF.
            default:
                ((MainActScanPDF) this.target).inject();
                break;
        }
    }
}
