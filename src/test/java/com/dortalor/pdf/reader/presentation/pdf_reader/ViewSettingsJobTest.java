/*
 * Opens a three-page PDF in the reader, reaches the view-setting sheet through the option sheet,
 * and checks each setting against ReaderView fields: scroll direction, slide mode and colour
 * inversion. Auto-scroll is then started, which hides the toolbar upward and shows the auto-scroll
 * bar. Play must move the page, and back must leave auto-scroll and return the UI to read mode.
 * Each step waits on a polled condition, not a fixed delay.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import com.dortalor.android.model.IKPdfScrollMode;
import com.dortalor.android.control.PdfReaderController;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.databinding.FragmentPdfReaderBinding;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.ViewSettingBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** The view settings turn the pages sideways and back, invert their colours, and auto-scroll in full screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = ReaderJobs.PdfiumByPdfBox.class)
public class ViewSettingsJobTest {

    @Test
    public void switchesModesAndAutoScrollsInFullScreen() throws Exception {
        PdfReaderActivity activity = ReaderJobs.open(ReaderJobs.item(ReaderJobs.writePdf("view.pdf", 3, null))).get();
        assertTrue(ReaderJobs.await(() -> ReaderJobs.fragment(activity) != null));
        PdfReaderFragment fragment = ReaderJobs.fragment(activity);
        assertTrue(ReaderJobs.await(() -> fragment.pdfReaderController != null && fragment.pdfReaderController.readerView != null));
        PdfReaderController controller = fragment.pdfReaderController;
        FragmentPdfReaderBinding binding = (FragmentPdfReaderBinding) fragment.getBinding();

        ToolScreens.tap(binding.toolbarRead.btnMore);
        assertTrue(ReaderJobs.await(() -> fragment.getChildFragmentManager()
                .findFragmentByTag(OptionReadPdfBottomSheet.class.getName()) != null));
        // The view-setting sheet is opened from the option sheet; both are looked up in the
        // fragment's child manager with their class name as tag.
        ToolScreens.tap(((OptionReadPdfBottomSheet) fragment.getChildFragmentManager()
                .findFragmentByTag(OptionReadPdfBottomSheet.class.getName()))
                .requireView().findViewById(R.id.btnViewSetting));
        assertTrue(ReaderJobs.await(() -> fragment.getChildFragmentManager()
                .findFragmentByTag(ViewSettingBottomSheet.class.getName()) != null));
        // Kept for all later taps; the sheet stays open while the settings change.
        View sheet = fragment.getChildFragmentManager()
                .findFragmentByTag(ViewSettingBottomSheet.class.getName()).requireView();

        ToolScreens.tap(sheet.findViewById(R.id.tvHorizontal));
        assertTrue(ReaderJobs.await(() -> controller.readerView.scrollMode == IKPdfScrollMode.HORIZONTAL));
        ToolScreens.tap(sheet.findViewById(R.id.tvVertical));
        assertTrue(ReaderJobs.await(() -> controller.readerView.scrollMode == IKPdfScrollMode.VERTICAL));
        ToolScreens.tap(sheet.findViewById(R.id.btnEnableScrolling)); // continuous scrolling off: one page at a time, still vertical
        // Slide mode must come on without changing the direction set just before.
        assertTrue(ReaderJobs.await(() -> controller.readerView.getEnableSlideMode() && controller.readerView.scrollMode == IKPdfScrollMode.VERTICAL));
        ToolScreens.tap(sheet.findViewById(R.id.btnEnableScrolling));
        assertTrue(ReaderJobs.await(() -> !controller.readerView.getEnableSlideMode()));
        ((CompoundButton) sheet.findViewById(R.id.btnEnableColorInversion)).setChecked(true);
        assertTrue(ReaderJobs.await(() -> controller.readerView.invertColor));

        ToolScreens.tap(sheet.findViewById(R.id.llAutoScroll));
        // Full screen shows as a negative translationY on the toolbar container, moved up out of
        // view.
        assertTrue(ReaderJobs.await(() -> binding.autoScrollLayout.getRoot().isShown()
                && binding.toolbarContainer.getTranslationY() < 0));
        // Top of the displayed page before playing; auto-scroll moves content up, so this top must
        // fall by more than 10 px.
        int top = controller.readerView.getDisplayedView().getTop();
        ToolScreens.tap(binding.autoScrollLayout.btnPlay);
        assertTrue(ReaderJobs.await(() -> controller.readerView.getDisplayedView().getTop() < top - 10));

        // Back while auto-scrolling leaves that mode and keeps the reader: the bar hides, the
        // toolbar returns to 0 and the mode is READ.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(ReaderJobs.await(() -> !binding.autoScrollLayout.getRoot().isShown()
                && binding.toolbarContainer.getTranslationY() == 0));
        assertEquals(PdfReaderUiMode.READ, fragment.getPdfReaderViewModel().getUiState().getValue().uiMode);
    }
}
