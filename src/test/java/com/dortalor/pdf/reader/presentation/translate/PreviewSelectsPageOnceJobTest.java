/*
 * A Robolectric test opens TranslatePdfActivity on a four-page blank PDF through
 * AppUtils.openTranslate, then reads the selected page indices of the activity-scoped
 * SplitPdfViewModel. preview opens page 2's preview from the list, taps a control and waits until
 * the list is back. It runs three times, with done, then back, then done. The asserts require
 * index 1 after the first done, no change after back, and no index after the second done.
 */
package com.dortalor.pdf.reader.presentation.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.util.AppUtils;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.presentation.page_preview.PagePreviewFragment;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfViewModel;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/** A page selected through its large preview is selected once, and the preview unselects it again. */
@RunWith(RobolectricTestRunner.class)
public class PreviewSelectsPageOnceJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The nav host's primary navigation fragment is the screen now shown; null until the host is
     * attached.
     */
    private static Fragment shown(TranslatePdfActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Page 2's preview button in the translate page list, then the preview's control; back on the list once it shows again. */
    private static void preview(TranslatePdfActivity activity, int control) throws InterruptedException {
        // Position 1 is page 2; tapping its btnSelect must lead to the preview, as the wait below
        // requires.
        RecyclerView pages = shown(activity).requireView().findViewById(R.id.rcvPdfContent);
        ToolScreens.tap(pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnSelect));
        ToolScreens.waitFor("the preview", () -> shown(activity) instanceof PagePreviewFragment);
        Fragment preview = shown(activity);
        // With btnDone, btnSelectAll is tapped first; the asserts show that the pair adds index 1
        // when it is absent and removes it when it is present.
        if (control == R.id.btnDone) ToolScreens.tap(preview.requireView().findViewById(R.id.btnSelectAll));
        ToolScreens.tap(preview.requireView().findViewById(control));
        // Waiting until position 1 has a holder ensures that the next preview call can tap it.
        ToolScreens.waitFor("the page list", () -> shown(activity) instanceof TranslatePageSelectionFragment
                && ((RecyclerView) shown(activity).requireView().findViewById(R.id.rcvPdfContent)).findViewHolderForAdapterPosition(1) != null);
    }

    @Test
    public void pageSelectedThroughItsPreviewIsSelectedOnce() throws Exception {
        File pdf = new File(folder.getRoot(), "Four.pdf");
        try (PDDocument doc = new PDDocument()) {
            // Four blank pages at the default size; they need no content to be listed.
            for (int i = 0; i < 4; i++) doc.addPage(new PDPage());
            doc.save(pdf);
        }
        DocumentItem item = new DocumentItem(0, pdf.getName(), pdf.getPath(), "pdf", pdf.length(), pdf.lastModified(),
                false, false, false, false, false, false, false, 0, 0, "", 0, "", "");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.INSTANCE.openTranslate(item, home);
        TranslatePdfActivity activity = Robolectric.buildActivity(TranslatePdfActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Shows the activity's window before the first wait on its page list.
        ToolScreens.showWindow(activity);
        ToolScreens.waitFor("the page list", () -> shown(activity) instanceof TranslatePageSelectionFragment
                && ((RecyclerView) shown(activity).requireView().findViewById(R.id.rcvPdfContent)).findViewHolderForAdapterPosition(1) != null);
        // Built on the activity, so it is the activity-scoped instance; the asserts read its list
        // after each preview.
        SplitPdfViewModel selection = new ViewModelProvider(activity).get(SplitPdfViewModel.class);

        preview(activity, R.id.btnDone);
        // Index 1 appears once, although it was reached through the preview.
        assertEquals(Collections.singletonList(1), selection.getPageIndexSelectedList());
        preview(activity, R.id.btnBack);
        // Leaving the preview by back keeps the selection as it was.
        assertEquals(Collections.singletonList(1), selection.getPageIndexSelectedList());
        preview(activity, R.id.btnDone);
        // The second done removes index 1, leaving no page selected.
        assertEquals(Collections.emptyList(), selection.getPageIndexSelectedList());
    }
}
