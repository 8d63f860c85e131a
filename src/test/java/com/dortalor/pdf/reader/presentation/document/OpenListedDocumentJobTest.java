/*
 * Checks that tapping a row on the first tab of the home screen opens the matching screen for that
 * file type. The test grants storage, installs one PDF and one Word file, launches MainActivity
 * from its launcher intent and navigates to home. It then taps each row by name through `open` and
 * reads the intent the tap started. The captured intents are checked for their target activity and
 * the file path they carry.
 */
package com.dortalor.pdf.reader.presentation.document;

import static com.dortalor.pdf.reader.presentation.document.ListDocumentsByTabJobTest.grantStorage;
import static com.dortalor.pdf.reader.presentation.document.ListDocumentsByTabJobTest.idle;
import static com.dortalor.pdf.reader.presentation.document.ListDocumentsByTabJobTest.names;
import static com.dortalor.pdf.reader.presentation.document.ListDocumentsByTabJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** A tapped row opens a PDF in the reader and another type in its viewer. */
@RunWith(RobolectricTestRunner.class)
public class OpenListedDocumentJobTest {

    @Test
    public void tappedPdfOpensTheReaderAndTappedWordFileItsViewer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Storage is granted before the files are installed and the activity starts, so the first
        // listing can already see both files.
        grantStorage(context);
        // The returned list keeps the order of the names given, so index 0 is alpha.pdf and index
        // 1 is letter.docx; the path assertions below rely on that.
        List<File> files = DeviceFiles.install("alpha.pdf", "letter.docx");
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // `setup()` drives the activity through create, start and resume, so its navigation host
        // exists when the next lines read it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle(1);
        NavController nav = activity.getNavHostFragment().getNavController();
        // Popping up to the graph's start destination with inclusive set to true clears the back
        // stack, leaving home as the only entry whatever the launch first showed.
        nav.navigate(R.id.homeFragment, null, new NavOptions.Builder()
                .setPopUpTo(nav.getGraph().getStartDestinationId(), true).build());
        idle(1);
        // The nav host's primary navigation fragment is the screen it is showing now, which is
        // home after the navigation above.
        HomeFragment home = (HomeFragment) activity.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        ((com.google.android.material.tabs.TabLayout) home.requireView().findViewById(R.id.tabLayout)).getTabAt(0).select();
        // "f0" is the tag a ViewPager2 FragmentStateAdapter gives the page for item id 0. The wait
        // ends once that page lists both installed files.
        waitFor(() -> names(home, "f0").size() == 2);
        ShadowActivity shadow = shadowOf(activity);
        // Drains every intent recorded during launch, so the next `getNextStartedActivity` returns
        // only what a row tap starts.
        while (shadow.getNextStartedActivity() != null) { } // what the start opened before

        Intent reader = open(home, "alpha", shadow);
        assertEquals(PdfReaderActivity.class.getName(), reader.getComponent().getClassName());
        // The reader receives the whole DocumentItem as a parcelable, while the viewer below
        // receives only a plain path string.
        DocumentItem item = reader.getParcelableExtra("DOCUMENT_ITEM", DocumentItem.class);
        assertEquals(files.get(0).getPath(), item.path);

        Intent viewer = open(home, "letter", shadow);
        assertEquals(ViewOtherFileActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(files.get(1).getPath(), viewer.getStringExtra("path"));
    }

    /** Taps the named row and returns the activity it starts. */
    private static Intent open(HomeFragment home, String name, ShadowActivity shadow) throws Exception {
        Fragment page = home.getChildFragmentManager().findFragmentByTag("f0");
        RecyclerView list = page.requireView().findViewById(R.id.rcvDocument);
        // A RecyclerView binds no rows until it is measured and laid out; without this,
        // `findViewHolderForAdapterPosition` returns null and the tap fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // The row index comes from `names`, so this assumes the names are listed in adapter order.
        // A name that is not listed gives -1 and no view holder.
        ToolScreens.tap(list.findViewHolderForAdapterPosition(names(home, "f0").indexOf(name)).itemView);
        // A one-element array lets the lambda below store the intent it pulls while the polling
        // runs.
        Intent[] started = {null};
        waitFor(() -> (started[0] = shadow.getNextStartedActivity()) != null);
        return started[0];
    }
}
