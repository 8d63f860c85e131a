/*
 * Robolectric tests drive TranslatePdfActivity from the intent that AppUtils.openTranslate starts,
 * with local servers started before and stopped after each test. The translate helper opens a PDF,
 * taps the picked pages, continues, chooses French in the language sheet, confirms, waits for the
 * result screen and returns the single "_translated_fr_" file written beside the source. Two tests
 * check the translated text, one of them on a form that shares its page's resources. Two more open
 * the language sheet or the quit dialog, recreate the activity and check that the dialog is gone.
 * The static current is shared: await uses it for its failure message, and the recreate tests
 * reassign it.
 */
package com.dortalor.pdf.reader.presentation.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.util.AppUtils;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.localserver.LocalServers;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.language.SelectLanguageBottomSheet;
import com.dortalor.pdf.reader.widget.dialog.ConfirmDialog;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.graphics.form.PDFormXObject;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** Translate chosen pages of a PDF: TranslatePdfActivity as AppUtils.openTranslate starts it, against the local translate server. */
@RunWith(RobolectricTestRunner.class)
public class TranslatePagesJobTest {

    /**
     * A fresh folder for each test; it holds the sdcard folder and a Documents folder for the
     * sources.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Registers a folder inside the temporary root as external storage.
        ShadowEnvironment.addExternalDir(folder.newFolder("sdcard").getPath());
        // Maps the app's uid to its package and allows MANAGE_EXTERNAL_STORAGE for that uid in app
        // ops.
        int uid = app.getApplicationInfo().uid;
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // online, as NetworkState.isConnected asks
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        // A capabilities object holding only INTERNET is set on the active network, so the screen
        // sees a connection.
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
     * Runs up to 150 rounds, each sleeping 100 ms of real time for background work and running the
     * main looper 500 ms ahead: at most about 15 s real time. The final assert re-checks the
     * condition and names current's shown fragment on failure.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int k = 0; k < 150 && !condition.getAsBoolean(); k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(String.valueOf(current == null ? null : shown(current)), condition.getAsBoolean());
    }

    /**
     * Set when an activity is built; the recreate tests reassign it because recreate makes a new
     * instance.
     */
    private static TranslatePdfActivity current;

    /**
     * The nav host's primary navigation fragment is the screen now shown; null until the host is
     * attached.
     */
    private static Fragment shown(TranslatePdfActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Gives each TextView's text as " 'text'" in depth-first order; translate matches the quoted
     * French label against it, so a label that only contains the word does not match.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return " '" + ((TextView) view).getText() + "'";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void theChosenPagesAreTranslatedIntoAPdfBesideTheSource() throws Exception {
        String[] pages = {"Rivers carry water to the sea.", "Mountains rise slowly over ages.", "Deserts receive little rain."};
        // The source sits in its own Documents folder, since translate looks for the output in the
        // source's parent folder.
        File pdf = new File(folder.newFolder("Documents"), "Nature.pdf");
        try (PDDocument doc = new PDDocument()) {
            for (String text : pages) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 12);
                    content.newLineAtOffset(72, 700);
                    content.showText(text);
                    content.endText();
                }
            }
            doc.save(pdf);
        }
        // Expects three listed pages and picks indices 0 and 2, the first and the third page.
        File translated = translate(pdf, 3, 0, 2);
        try (PDDocument doc = PDDocument.load(translated)) {
            // The output keeps every page, not only the picked ones.
            assertEquals(3, doc.getNumberOfPages());
            String[] texts = new String[3];
            for (int i = 0; i < 3; i++) {
                // Each page is stripped alone; the stripper's pages count from 1, hence i + 1.
                PDFTextStripper stripper = new PDFTextStripper();
                stripper.setStartPage(i + 1);
                stripper.setEndPage(i + 1);
                texts[i] = stripper.getText(doc);
            }
            // Picked pages come back from the local server with the "[fr] " prefix.
            assertTrue(texts[0], texts[0].contains("[fr] Rivers carry water to the sea."));
            // The unpicked middle page keeps its text and gets no prefix.
            assertTrue(texts[1], !texts[1].contains("[fr]") && texts[1].contains("Mountains rise slowly over ages."));
            assertTrue(texts[2], texts[2].contains("[fr] Deserts receive little rain."));
        }
    }

    @Test
    public void translatesAPageWhoseFormUsesThePageResources() throws Exception {
        File pdf = new File(folder.newFolder("Documents"), "Shared.pdf");
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            // a boxed form that shares the page's resources, so they name the form itself
            PDResources resources = new PDResources();
            page.setResources(resources);
            PDFormXObject form = new PDFormXObject(doc);
            // The form's box is 100 by 100 units.
            form.setBBox(new PDRectangle(100, 100));
            form.setResources(resources);
            try (OutputStream out = form.getContentStream().createOutputStream()) {
                // The form's content is a filled 50 by 50 rectangle.
                out.write("0 0 50 50 re f".getBytes());
            }
            try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                // The form is drawn before the text, so the page holds both the form and a line to
                // translate.
                content.drawForm(form);
                content.beginText();
                content.setFont(PDType1Font.HELVETICA, 12);
                content.newLineAtOffset(72, 700);
                content.showText("Forests shelter many birds.");
                content.endText();
            }
            doc.save(pdf);
        }
        // One page, and index 0 picked.
        File translated = translate(pdf, 1, 0);
        try (PDDocument doc = PDDocument.load(translated)) {
            String text = new PDFTextStripper().getText(doc);
            assertTrue(text, text.contains("[fr] Forests shelter many birds."));
        }
    }

    @Test
    public void theLanguageSheetClosesWhenTheScreenIsRecreated() throws Exception {
        // A single blank page is enough to reach the sheet and the dialog.
        File pdf = new File(folder.newFolder("Documents"), "Short.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(pdf);
        }
        DocumentItem item = new DocumentItem(0, pdf.getName(), pdf.getPath(), "pdf", pdf.length(), pdf.lastModified(),
                false, false, false, false, false, false, false, 0, 0, "", 0, "", "");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.INSTANCE.openTranslate(item, home);
        ActivityController<TranslatePdfActivity> screen = Robolectric.buildActivity(TranslatePdfActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        current = screen.get();
        // Waits for the selection screen listing the one page.
        await(() -> shown(current) instanceof TranslatePageSelectionFragment
                && ((RecyclerView) shown(current).requireView().findViewById(R.id.rcvPdfContent)).getAdapter().getItemCount() == 1);
        ((TranslatePageSelectionFragment) shown(current)).clickItem(0);
        // Lets the selection be handled before done is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // With a page selected, done opens the language sheet.
        ToolScreens.tap(shown(current).requireView().findViewById(R.id.btnDone));
        shadowOf(Looper.getMainLooper()).idle();
        // The tag is built from the companion object's class, the same expression translate uses
        // to find the sheet.
        String tag = SelectLanguageBottomSheet.Companion.getClass().getSimpleName();
        assertNotNull(shown(current).getChildFragmentManager().findFragmentByTag(tag));

        // turned while the languages are shown: the screen comes back, and the sheet, whose action is lost, is closed
        screen.recreate();
        // Picks up the new activity, since the old reference is no longer the one shown.
        current = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Looks in the restored selection fragment's child manager, where the sheet was before.
        assertNull(shown(current).getChildFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void theQuitDialogClosesWhenTheScreenIsRecreated() throws Exception {
        File pdf = new File(folder.newFolder("Documents"), "Short.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(pdf);
        }
        DocumentItem item = new DocumentItem(0, pdf.getName(), pdf.getPath(), "pdf", pdf.length(), pdf.lastModified(),
                false, false, false, false, false, false, false, 0, 0, "", 0, "", "");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.INSTANCE.openTranslate(item, home);
        ActivityController<TranslatePdfActivity> screen = Robolectric.buildActivity(TranslatePdfActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        current = screen.get();
        await(() -> shown(current) instanceof TranslatePageSelectionFragment
                && ((RecyclerView) shown(current).requireView().findViewById(R.id.rcvPdfContent)).getAdapter().getItemCount() == 1);
        ((TranslatePageSelectionFragment) shown(current)).clickItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // With a page selected, back adds a ConfirmDialog, tagged by its class name.
        current.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        String tag = ConfirmDialog.class.getName();
        assertNotNull(shown(current).getChildFragmentManager().findFragmentByTag(tag));

        // turned while the quit question is shown: the screen comes back, and the dialog, whose action is lost, is closed
        screen.recreate();
        current = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored screen must hold no fragment under the ConfirmDialog tag.
        assertNull(shown(current).getChildFragmentManager().findFragmentByTag(tag));
    }

    /** Translates the picked pages of pdf into French from its selection screen; gives the translated file. */
    private File translate(File pdf, int pageCount, int... picks) throws Exception {
        // Name, path, type, size and time come from the given file; the remaining flags and
        // counters are false, zero or empty.
        DocumentItem item = new DocumentItem(0, pdf.getName(), pdf.getPath(), "pdf", pdf.length(), pdf.lastModified(),
                false, false, false, false, false, false, false, 0, 0, "", 0, "", "");

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.INSTANCE.openTranslate(item, home);
        TranslatePdfActivity activity = Robolectric.buildActivity(TranslatePdfActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Lets await report this activity's shown fragment on failure.
        current = activity;
        // the window manager tells the window it is shown (Robolectric leaves it GONE on SDK 35,
        // where Lottie's animations would never play to their end)
        android.view.ViewRootImpl.class.getMethod("dispatchAppVisibility", boolean.class)
                .invoke(activity.getWindow().getDecorView().getViewRootImpl(), true);
        // pageCount must match the source, or the wait fails after its 150 rounds.
        await(() -> shown(activity) instanceof TranslatePageSelectionFragment
                && ((RecyclerView) shown(activity).requireView().findViewById(R.id.rcvPdfContent)).getAdapter().getItemCount() == pageCount);

        // the user taps the pages, continues, picks French and confirms
        TranslatePageSelectionFragment selection = (TranslatePageSelectionFragment) shown(activity);
        // Each pick is a 0-based page index tapped in the given order.
        for (int page : picks) {
            selection.clickItem(page);
        }
        // One idle after all the taps lets the selections be handled before done.
        shadowOf(Looper.getMainLooper()).idle();
        ToolScreens.tap(selection.requireView().findViewById(R.id.btnDone));
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is added to the selection fragment's child manager; if it is missing,
        // requireView fails on null.
        SelectLanguageBottomSheet sheet = (SelectLanguageBottomSheet) selection.getChildFragmentManager()
                .findFragmentByTag(SelectLanguageBottomSheet.Companion.getClass().getSimpleName());
        RecyclerView languages = sheet.requireView().findViewById(R.id.rcvLanguage);
        // Reads the label from resources, so the match follows the test's locale.
        String french = app.getString(R.string.lang_french);
        View row = null;
        // Only rows laid out now are scanned, and the last matching row wins; if French is not
        // among them, row stays null.
        for (int i = 0; i < languages.getChildCount(); i++) {
            if (texts(languages.getChildAt(i)).contains("'" + french + "'")) row = languages.getChildAt(i);
        }
        ToolScreens.tap(row);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the chosen language, which starts the translation.
        ToolScreens.tap(sheet.requireView().findViewById(R.id.btnDone));

        // Waits for the result screen, by which time the file has been written.
        await(() -> shown(activity) instanceof TranslateResultFragment);
        // For "Nature.pdf" the stem is "Nature_translated_fr_".
        String stem = pdf.getName().replace(".pdf", "_translated_fr_");
        // Lists files in the source's folder that start with the stem and end in ".pdf"; the
        // source itself lacks the stem.
        File[] translated = pdf.getParentFile().listFiles((dir, name) -> name.startsWith(stem) && name.endsWith(".pdf"));
        // Exactly one match is required, so a missing output or a second run's leftover fails
        // here.
        assertEquals(1, translated.length);
        return translated[0];
    }
}
