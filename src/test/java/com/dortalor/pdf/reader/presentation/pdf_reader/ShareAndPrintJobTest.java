/*
 * Drives the reader through sharing and printing a two-page PDF under Robolectric, with
 * PrintManager shadowed by Spooler. Spooler keeps its output file, end state and current job in
 * static fields that both the shadow and the test read and write. Its print lays the adapter out
 * on A4, writes all pages into a cache file, then posts the job's final state two seconds later,
 * and getPrintJobInfo hands that same job to whoever polls it. The test checks the share intent
 * first. It then prints once, expecting the success toast and a two-page file, sets the end state
 * to canceled, and prints again.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintJobId;
import android.print.PrintJobInfo;
import android.print.PrintManager;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.databinding.FragmentPdfReaderBinding;
import com.dortalor.pdf.reader.presentation.share.ShareActivity;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet;
import com.dortalor.sdk.ik_sdk.startup2.SdkInitProvider;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** The toolbar shares the open document; the option sheet prints it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = {ReaderJobs.PdfiumByPdfBox.class, ShareAndPrintJobTest.Spooler.class})
public class ShareAndPrintJobTest {

    /** The print spooler the device would run: lays out and writes the adapter's document to a file, then, a moment later, ends the job (completed unless told otherwise). */
    @Implements(PrintManager.class)
    public static class Spooler {
        /**
         * Cache file the last print wrote; the test loads it with PdfBox after the success toast
         * to count its pages.
         */
        static File printed;
        /**
         * State the delayed post gives the job; being static, a value the test sets here holds for
         * every later print in this JVM until set again.
         */
        static int endState = PrintJobInfo.STATE_COMPLETED;
        /**
         * Latest job built by print, replaced on each call and shared with getPrintJobInfo.
         */
        static PrintJobInfo job;
        @RealObject PrintManager manager;

        /** What the job's state is asked of while it runs. */
        @Implementation
        protected PrintJobInfo getPrintJobInfo(PrintJobId id) {
            // Answers every id with the latest job, so a poll follows whatever state the delayed
            // post has set by then.
            return job;
        }

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) throws Exception {
            // Keeps the new info both locally, for the write callback and the returned PrintJob,
            // and in the static field getPrintJobInfo returns.
            PrintJobInfo info = job = ReflectionHelpers.callConstructor(PrintJobInfo.class);
            PrintAttributes media = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build();
            // Old and new attributes are the same A4 set; the layout callback's result is ignored
            // and the write follows regardless.
            adapter.onLayout(media, media, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
                @Override
                public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {}
            }, new Bundle());
            printed = new File(RuntimeEnvironment.getApplication().getCacheDir(), "printed.pdf");
            // CREATE, WRITE_ONLY and TRUNCATE make each print rewrite the file from empty, so the
            // second print does not add to the first; the descriptor closes when the block ends.
            try (ParcelFileDescriptor out = ParcelFileDescriptor.open(printed,
                    ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_TRUNCATE)) {
                adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, out, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        // Only a finished write schedules the end state; endState is read when the
                        // post runs two seconds later, so the job reads as running until then.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> ReflectionHelpers.callInstanceMethod(info, "setState",
                                ClassParameter.from(int.class, endState)), 2000);
                    }
                });
            }
            // Wraps the same info object, so the delayed setState shows through the returned job.
            return ReflectionHelpers.callConstructor(PrintJob.class,
                    ClassParameter.from(PrintJobInfo.class, info), ClassParameter.from(PrintManager.class, manager));
        }
    }

    @Test
    public void sharesAndPrintsTheDocument() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Robolectric.setupContentProvider(SdkInitProvider.class, pkg + ".iksdkinitprovider");
        // Two pages, the count the printed copy is checked against below.
        File pdf = ReaderJobs.writePdf("out.pdf", 2, null);
        PdfReaderActivity activity = ReaderJobs.open(ReaderJobs.item(pdf)).get();
        assertTrue(ReaderJobs.await(() -> ReaderJobs.fragment(activity) != null));
        PdfReaderFragment fragment = ReaderJobs.fragment(activity);
        assertTrue(ReaderJobs.await(() -> fragment.pdfReaderController != null && fragment.pdfReaderController.readerView != null));
        FragmentPdfReaderBinding binding = (FragmentPdfReaderBinding) fragment.getBinding();

        ToolScreens.tap(binding.toolbarRead.btnShare);
        // One-slot array so the polling lambda can keep the intent; getNextStartedActivity removes
        // each intent it returns, so the first hit must be stored.
        Intent[] started = new Intent[1];
        assertTrue(ReaderJobs.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(ShareActivity.class.getName(), started[0].getComponent().getClassName());
        // The share intent nests the item in a bundle under BUNDLE, keyed DOCUMENT_ITEM.
        DocumentItem shared = started[0].getBundleExtra("BUNDLE").getParcelable("DOCUMENT_ITEM");
        assertEquals(pdf.getPath(), shared.path);

        ToolScreens.tap(binding.toolbarRead.btnMore);
        assertTrue(ReaderJobs.await(() -> fragment.getChildFragmentManager()
                .findFragmentByTag(OptionReadPdfBottomSheet.class.getName()) != null));
        ToolScreens.tap(((OptionReadPdfBottomSheet) fragment.getChildFragmentManager().findFragmentByTag(OptionReadPdfBottomSheet.class.getName()))
                .requireView().findViewById(R.id.btnPrint));
        String done = activity.getString(R.string.printed_successfully);
        // This toast can only follow the completed state, which the spooler sets about two seconds
        // after the write.
        assertTrue(ReaderJobs.await(() -> done.equals(ShadowToast.getTextOfLatestToast())));
        // Loading Spooler.printed checks the adapter wrote a readable PDF holding both pages.
        try (PDDocument printed = PDDocument.load(Spooler.printed)) {
            assertEquals(2, printed.getNumberOfPages());
        }
        // After a finished print the option sheet is gone, so the next More tap opens a fresh one.
        assertTrue(ReaderJobs.await(() -> fragment.getChildFragmentManager().findFragmentByTag(OptionReadPdfBottomSheet.class.getName()) == null));

        // printed again, the user cancels the job: the sheet says so
        Spooler.endState = PrintJobInfo.STATE_CANCELED;
        ToolScreens.tap(binding.toolbarRead.btnMore);
        assertTrue(ReaderJobs.await(() -> fragment.getChildFragmentManager()
                .findFragmentByTag(OptionReadPdfBottomSheet.class.getName()) != null));
        ToolScreens.tap(((OptionReadPdfBottomSheet) fragment.getChildFragmentManager().findFragmentByTag(OptionReadPdfBottomSheet.class.getName()))
                .requireView().findViewById(R.id.btnPrint));
        String canceled = activity.getString(R.string.print_settings_canceled);
        // Only the canceled end state leads to this toast.
        assertTrue(ReaderJobs.await(() -> canceled.equals(ShadowToast.getTextOfLatestToast())));
    }
}
