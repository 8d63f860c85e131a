/*
 * Checks that the search screen first lists every installed document and then, after text is
 * typed, keeps only those whose name contains it. The intent is built with the same two extras the
 * home screen passes. Names are read from the list adapter's current items, and the local waitFor
 * drives the main looper while polling.
 */
package com.dortalor.pdf.reader.presentation.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.document.DeviceFiles;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** The search screen lists the device's documents whose name holds the typed text. */
@RunWith(RobolectricTestRunner.class)
public class SearchDocumentsJobTest {

    @Test
    public void typedTextFiltersTheDocumentsByName() throws Exception {
        // Four files of different types, two of which contain "report" in different letter cases.
        DeviceFiles.install("report_2024.pdf", "notes.docx", "Annual Report.xlsx", "slides.pptx");
        // as HomeFragment.openSearchScreen builds it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        // Starts on the ALL document tab and file tab 0, so nothing filters by type.
        intent.putExtra("CURRENT_DOCUMENT_TAB", com.dortalor.pdf.reader.presentation.document.ScreenTab.ALL);
        intent.putExtra("CURRENT_FILE_TAB", 0);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcvSearch);
        // All four documents are expected before any text is typed.
        waitFor(() -> names(list).size() == 4);

        ((EditText) activity.findViewById(R.id.searchInput)).setText("report");
        waitFor(() -> names(list).size() == 2);
        List<String> shown = names(list);
        // waitFor does not report a timeout, so this assertion is what fails the test.
        assertEquals(2, shown.size());
        assertEquals(true, shown.contains("report_2024"));
        // The expected names carry no file extension.
        assertEquals(true, shown.contains("Annual Report"));
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only DocumentItem entries are counted; any other kind of entry in the list is skipped.
        for (Object item : ((ListAdapter<Object, ?>) list.getAdapter()).getCurrentList()) {
            if (item instanceof DocumentItem) names.add(((DocumentItem) item).name);
        }
        return names;
    }

    /**
     * Polls up to 60 times, each a 100 ms sleep plus 500 ms of looper time, and returns without
     * failing when time runs out.
     */
    private static void waitFor(Supplier<Boolean> condition) throws InterruptedException {
        for (int k = 0; k < 60 && !condition.get(); k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
