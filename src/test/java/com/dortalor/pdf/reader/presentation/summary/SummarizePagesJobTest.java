/*
 * A Robolectric test drives SummaryPdfActivity from the intent that AppUtils.openSummary starts,
 * against local servers that are started and stopped around each test. setUp makes a temporary
 * external storage root, allows the all-files storage op and marks the active network as having
 * internet. summariseThirdPage writes a three-page PDF, waits for the page list, then taps the
 * third page and the done button. One test waits for the result screen's actions and checks that
 * the summary came from the third page only; the other clears the network capabilities first and
 * checks for the no-internet dialog. await polls a condition while advancing the main looper, and
 * the static current lets its failure message name the fragment being shown.
 */
package com.dortalor.pdf.reader.presentation.summary;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.util.AppUtils;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.localserver.LocalServers;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** Summarise selected pages of a PDF: SummaryPdfActivity as AppUtils.openSummary starts it, against the local summary server. */
@RunWith(RobolectricTestRunner.class)
public class SummarizePagesJobTest {

    /**
     * A fresh folder for each test; it holds both the sdcard folder and the generated PDF.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Registers a folder inside the temporary root as external storage.
        ShadowEnvironment.addExternalDir(folder.newFolder("sdcard").getPath());
        // Maps the app's uid to its package and allows MANAGE_EXTERNAL_STORAGE for it in app ops.
        int uid = app.getApplicationInfo().uid;
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Does the same for the process uid, so the op is allowed whichever of the two uids is
        // checked.
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // online, as NetworkState.isConnected asks
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        // A capabilities object holding only INTERNET is set on the active network; the no-network
        // test later replaces it with an empty one.
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // Started for each test and stopped in tearDown, so each test gets its own servers.
        LocalServers.start();
    }

    @After
    public void tearDown() {
        LocalServers.stop();
    }

    /**
     * Runs up to 150 rounds, each sleeping 100 ms of real time so background threads progress,
     * then running the main looper 500 ms ahead: at most about 15 s real time and 75 s of looper
     * time. The condition is checked once more for the assert, whose message is current's shown
     * fragment, or "null".
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int k = 0; k < 150 && !condition.getAsBoolean(); k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(String.valueOf(current == null ? null : shown(current)), condition.getAsBoolean());
    }

    /**
     * Set by summariseThirdPage and read only for await's failure message.
     */
    private static SummaryPdfActivity current;

    /**
     * The nav host's primary navigation fragment is the screen now shown; the result is null while
     * the host is not yet attached.
     */
    private static Fragment shown(SummaryPdfActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens the summary of a three-page PDF as AppUtils.openSummary does, taps the third page and summarise. */
    private SummaryPdfActivity summariseThirdPage() throws Exception {
        // Each page carries distinct sentences, so the summary shows which page it came from.
        String[] pages = {"Rivers carry water to the sea. They shape valleys.",
                "Mountains rise slowly over ages. Snow covers their tops.",
                "Deserts receive little rain. Sand moves with the wind."};
        File pdf = new File(folder.getRoot(), "Nature.pdf");
        try (PDDocument doc = new PDDocument()) {
            for (String text : pages) {
                PDPage page = new PDPage();
                doc.addPage(page);
                // Each page's stream is closed before the next page is made and before the save
                // that writes the content.
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 12);
                    // Text starts 72 points from the left edge and 700 from the bottom of the
                    // default page.
                    content.newLineAtOffset(72, 700);
                    content.showText(text);
                    content.endText();
                }
            }
            doc.save(pdf);
        }
        // Name, path, type, size and time come from the written file; the remaining flags and
        // counters are false, zero or empty.
        DocumentItem item = new DocumentItem(0, pdf.getName(), pdf.getPath(), "pdf", pdf.length(), pdf.lastModified(),
                false, false, false, false, false, false, false, 0, 0, "", 0, "", "");

        // A plain activity starts the summary, so its shadow records the intent openSummary
        // builds, and that intent then builds SummaryPdfActivity.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.INSTANCE.openSummary(item, home);
        SummaryPdfActivity activity = Robolectric.buildActivity(SummaryPdfActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        current = activity;
        // Waits for the selection screen to list all three pages.
        await(() -> shown(activity) instanceof SummaryPageSelectionFragment
                && ((RecyclerView) shown(activity).requireView().findViewById(R.id.rcvPdfContent)).getAdapter().getItemCount() == 3);

        // the user taps the third page, then the summarise button
        SummaryPageSelectionFragment selection = (SummaryPageSelectionFragment) shown(activity);
        // Index 2 is the third page, the only one selected.
        selection.clickItem(2);
        // Lets the selection be handled before the done tap.
        shadowOf(Looper.getMainLooper()).idle();
        ToolScreens.tap(selection.requireView().findViewById(R.id.btnDone));
        return activity;
    }

    @Test
    public void theSelectedPagesAreSummarisedAndShown() throws Exception {
        SummaryPdfActivity activity = summariseThirdPage();
        // The result screen shows groupAction once the summary has arrived.
        await(() -> shown(activity) instanceof SummaryResultFragment
                && shown(activity).requireView().findViewById(R.id.groupAction).getVisibility() == View.VISIBLE);

        String shownText = ((TextView) shown(activity).requireView().findViewById(R.id.tvTextSummarized)).getText().toString();
        // The third page's first sentence must appear and the first page's "Rivers" must not, so
        // only the selected page was summarised.
        assertTrue(shownText, shownText.contains("Deserts receive little rain."));
        assertTrue(shownText, !shownText.contains("Rivers"));
    }

    @Test
    public void withNoNetworkTheSummaryShowsTheNoInternetDialog() throws Exception {
        // An empty capabilities object drops INTERNET, so the screen sees no network.
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(),
                org.robolectric.shadows.ShadowNetworkCapabilities.newInstance());
        SummaryPdfActivity activity = summariseThirdPage();
        // The no-internet dialog sits in the result fragment's child manager under the tag
        // "DismissibleDialog".
        await(() -> shown(activity) instanceof SummaryResultFragment
                && shown(activity).getChildFragmentManager().findFragmentByTag("DismissibleDialog") != null);

        DialogFragment dialog = (DialogFragment) shown(activity).getChildFragmentManager().findFragmentByTag("DismissibleDialog");
        // Collects every text in the dialog's window so that the message can be searched.
        String dialogText = texts(dialog.requireDialog().getWindow().getDecorView());
        assertTrue(dialogText, dialogText.contains(app.getString(R.string.no_internet_connection)));
    }

    /**
     * Walks the view tree depth first: a TextView gives its text as " 'text'", a group joins its
     * children's results in order, and any other view gives "". For example, a group holding
     * TextViews "A" and "B" gives " 'A' 'B'".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return " '" + ((TextView) view).getText() + "'";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
