/*
 * Walks from the reader's AI tools sheet to the translate screen and its page preview. The AI
 * translate button starts TranslatePdfActivity. Robolectric only records that start, so the test
 * takes the intent from the shadow and builds the activity itself. current() follows the
 * NavHostFragment to its primary navigation fragment, so each step re-reads the destination on
 * show. Tapping a page's select button opens PagePreviewFragment, whose image must hold a bitmap
 * with the page's proportions. Select all followed by Done returns and leaves position 1 selected
 * in the preview's view model.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.databinding.FragmentPdfReaderBinding;
import com.dortalor.pdf.reader.presentation.page_preview.PagePreviewFragment;
import com.dortalor.pdf.reader.presentation.translate.TranslatePdfActivity;
import com.dortalor.sdk.ik_sdk.startup2.SdkInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** From the reader's translate tool, a page's preview button opens the page large; its select button picks the page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = ReaderJobs.PdfiumByPdfBox.class)
public class LargePagePreviewJobTest {

    private static Fragment current(TranslatePdfActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        // Returns null while the nav host is not attached, so the awaits can call this before the
        // screen exists.
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void previewsAPageLarge() throws Exception {
        // Registers the SDK's init provider under its authority before the reader is opened.
        Robolectric.setupContentProvider(SdkInitProvider.class, RuntimeEnvironment.getApplication().getPackageName() + ".iksdkinitprovider");
        PdfReaderActivity reader = ReaderJobs.open(ReaderJobs.item(ReaderJobs.writePdf("big.pdf", 3, null))).get();
        assertTrue(ReaderJobs.await(() -> ReaderJobs.fragment(reader) != null && ReaderJobs.fragment(reader).pdfReaderController != null));
        PdfReaderFragment fragment = ReaderJobs.fragment(reader);
        ToolScreens.tap(((FragmentPdfReaderBinding) fragment.getBinding()).toolbarRead.btnAiTools);
        assertTrue(ReaderJobs.await(() -> fragment.getChildFragmentManager().findFragmentByTag(
                OptionAIBottomSheet.class.getName()) != null));
        ToolScreens.tap(fragment.getChildFragmentManager().findFragmentByTag(
                OptionAIBottomSheet.class.getName())
                .requireView().findViewById(R.id.btnAiTranslate));
        // A one-element array lets the lambda keep the intent it finds.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the recorded intent, so it is stored here for building
        // the activity.
        assertTrue(ReaderJobs.await(() -> (started[0] = shadowOf(reader).getNextStartedActivity()) != null));

        TranslatePdfActivity translate = Robolectric.buildActivity(TranslatePdfActivity.class, started[0]).setup().get();
        assertTrue(ReaderJobs.await(() -> current(translate) != null && current(translate).getView() != null
                && current(translate).requireView().findViewById(R.id.rcvPdfContent) != null));
        RecyclerView pages = current(translate).requireView().findViewById(R.id.rcvPdfContent);
        assertTrue(ReaderJobs.await(() -> pages.findViewHolderForAdapterPosition(1) != null));
        // Position 1 is the second page; the select button on its row opens the large preview.
        ToolScreens.tap(pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnSelect));

        assertTrue(ReaderJobs.await(() -> current(translate) instanceof PagePreviewFragment));
        PagePreviewFragment preview = (PagePreviewFragment) current(translate);
        ImageView large = preview.requireView().findViewById(R.id.zoomImageView);
        assertTrue(ReaderJobs.await(() -> large.getDrawable() instanceof BitmapDrawable));
        Bitmap page = ((BitmapDrawable) large.getDrawable()).getBitmap();
        // The bitmap must keep the page's proportions: height over width of 4/3, within 0.02.
        assertEquals(4f / 3f, page.getHeight() / (float) page.getWidth(), 0.02f);

        ToolScreens.tap(preview.requireView().findViewById(R.id.btnSelectAll));
        ToolScreens.tap(preview.requireView().findViewById(R.id.btnDone));
        // Done leaves the preview, but the old fragment reference can still be read for the checks
        // below.
        assertTrue(ReaderJobs.await(() -> !(current(translate) instanceof PagePreviewFragment)));
        // The selection is recorded against the previewed position, 1.
        assertEquals(1, preview.getPagePreviewViewModel().getUiState().getValue().selectedPosition);
        assertTrue(preview.getPagePreviewViewModel().getUiState().getValue().isSelected);
    }
}
