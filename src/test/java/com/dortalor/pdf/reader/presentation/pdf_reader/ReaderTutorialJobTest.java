/*
 * Opens a first PDF, waits for the spotlight tutorial overlay to appear on the window's decor view
 * and closes it by tapping its check label. It destroys that activity, then opens a second PDF and
 * checks that the overlay never appears there.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.app.tutorial.SpotlightOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** The reader's spotlight tutorial shows on the first read and not on the next. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = ReaderJobs.PdfiumByPdfBox.class)
public class ReaderTutorialJobTest {

    /**
     * Only direct children of the decor view are searched; the overlay is expected to be attached
     * there.
     */
    private static SpotlightOverlay spotlight(PdfReaderActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++)
            if (decor.getChildAt(i) instanceof SpotlightOverlay) return (SpotlightOverlay) decor.getChildAt(i);
        return null;
    }

    private static ActivityController<PdfReaderActivity> read(String name) throws Exception {
        ActivityController<PdfReaderActivity> reader = ReaderJobs.open(ReaderJobs.item(ReaderJobs.writePdf(name, 2, null)));
        // Waits for both the fragment and its controller, so the tutorial check starts with the
        // reader loaded.
        assertTrue(ReaderJobs.await(() -> ReaderJobs.fragment(reader.get()) != null
                && ReaderJobs.fragment(reader.get()).pdfReaderController != null));
        return reader;
    }

    @Test
    public void showsOnTheFirstReadOnly() throws Exception {
        ActivityController<PdfReaderActivity> first = read("first.pdf");
        assertTrue(ReaderJobs.await(() -> spotlight(first.get()) != null));
        ToolScreens.tap(spotlight(first.get()).tutorialView.binding.checkLabel);
        assertTrue(ReaderJobs.await(() -> spotlight(first.get()) == null));
        // The first reader is taken through pause, stop and destroy before the second one opens.
        first.pause().stop().destroy();

        ActivityController<PdfReaderActivity> second = read("second.pdf");
        // await returns false only after polling for its full time, about 15 s of real time, so
        // this passes only if the overlay never shows during that time.
        assertFalse(ReaderJobs.await(() -> spotlight(second.get()) != null));
    }
}
