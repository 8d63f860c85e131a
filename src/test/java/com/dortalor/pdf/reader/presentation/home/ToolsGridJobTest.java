/*
 * Checks the storage tools of home's tools grid in two steps.
 * `eachToolAsksForStorageThenComesBackToMainWithItsKey` shows the storage sheet when all-files
 * access is denied, and with access allowed taps every tool in `tools()`. Each tap must start
 * MainActivity with that tool's key in `BACK_FROM_SCREEN`. `mainOpensTheToolTheKeyNames` then
 * sends each key to a running MainActivity and checks which screen it starts and the extras it
 * carries. Both tests start from `ReturningUser.launchHome`, so onboarding is already done.
 */
package com.dortalor.pdf.reader.presentation.home;

import static com.dortalor.pdf.reader.presentation.home.ReturningUser.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.presentation.add_text.AddTextActivity;
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity;
import com.dortalor.pdf.reader.presentation.image_to_pdf.ImageToPDFActivity;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.merge.MergeManageActivity;
import com.dortalor.pdf.reader.presentation.pdf_to_image.Pdf2ImageActivity;
import com.dortalor.pdf.reader.presentation.print.PrintDocumentActivity;
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPdfActivity;
import com.dortalor.pdf.reader.presentation.signature.SignatureActivity;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfActivity;
import com.dortalor.pdf.reader.presentation.summary.SummaryPdfActivity;
import com.dortalor.pdf.reader.presentation.translate.TranslatePdfActivity;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfActivity;
import com.dortalor.pdf.reader.widget.bottom_sheet.pms.DialogDenyPermission;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * On the first home, a tool of the grid goes through the storage check back to
 * MainActivity with its BACK_..._GRANT_PERMISSION key, and MainActivity opens that tool.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsGridJobTest {

    /**
     * A fresh folder for each test is handed to `ToolScreens.grantStorage` as the storage root.
     */
    @Rule
    public TemporaryFolder sdcard = new TemporaryFolder();

    /** Each storage tool of the grid, the key it comes back to MainActivity with and the screen that key opens. */
    public static Map<ToolsType, Object[]> tools() {
        // A LinkedHashMap keeps insertion order, so the tools are tapped and checked in the same
        // order on every run. Each value holds two items: index 0 is the key string and index 1 is
        // the activity class that key opens.
        Map<ToolsType, Object[]> tools = new LinkedHashMap<>();
        tools.put(ToolsType.SUMMARY, new Object[] {"BACK_SUMMARY_GRANT_PERMISSION", SummaryPdfActivity.class});
        tools.put(ToolsType.TRANSLATE, new Object[] {"BACK_TRANSLATE_GRANT_PERMISSION", TranslatePdfActivity.class});
        tools.put(ToolsType.IMAGE_TO_PDF, new Object[] {"BACK_IMG_TO_PDF_GRANT_PERMISSION", ImageToPDFActivity.class});
        tools.put(ToolsType.MERGE, new Object[] {"BACK_MERGE_GRANT_PERMISSION", MergeManageActivity.class});
        tools.put(ToolsType.SPLIT, new Object[] {"BACK_SPLIT_GRANT_PERMISSION", SplitPdfActivity.class});
        tools.put(ToolsType.PROTECT_PDF, new Object[] {"BACK_PROTECT_GRANT_PERMISSION", ProtectPdfActivity.class});
        tools.put(ToolsType.ANNOTATE, new Object[] {"BACK_ANNOTATE_GRANT_PERMISSION", SplitPdfActivity.class});
        tools.put(ToolsType.PRINT, new Object[] {"BACK_PRINT_GRANT_PERMISSION", PrintDocumentActivity.class});
        // Both conversion keys open ConvertFileActivity; the `convertType` extra checked in
        // `mainOpensTheToolTheKeyNames` is what tells them apart.
        tools.put(ToolsType.WORD_TO_PDF, new Object[] {"IS_BACK_CONVERT_WORD_TO_PDF_GRANT_PERMISSION", ConvertFileActivity.class});
        tools.put(ToolsType.PDF_TO_WORD, new Object[] {"IS_BACK_CONVERT_PDF_TO_WORD_GRANT_PERMISSION", ConvertFileActivity.class});
        tools.put(ToolsType.PDF_TO_IMAGE, new Object[] {"BACK_PDF_TO_IMAGE_PERMISSION", Pdf2ImageActivity.class});
        tools.put(ToolsType.SIGNATURE, new Object[] {"BACK_PDF_SIGNATURE_PERMISSION", SignatureActivity.class});
        tools.put(ToolsType.UNLOCK, new Object[] {"BACK_UNLOCK_GRANT_PERMISSION", UnlockPdfActivity.class});
        tools.put(ToolsType.ADD_TXT, new Object[] {"BACK_PDF_ADD_TEXT_PERMISSION", AddTextActivity.class});
        return tools;
    }

    @Test
    public void eachToolAsksForStorageThenComesBackToMainWithItsKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ToolScreens.grantStorage(sdcard.getRoot());
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // The app's uid is needed together with the package name to set the all-files-access app
        // op on the shadow below.
        int uid = app.getApplicationInfo().uid;
        ActivityController<MainActivity> main = ReturningUser.launchHome(HomeFragment.class);
        HomeFragment home = (HomeFragment) ReturningUser.current(main.get());
        // Switches home to its tools tab so the grid is shown and can be looked up.
        ToolScreens.tap(home.requireView().findViewById(R.id.tabTools));
        idle(2);
        RecyclerView grid = home.requireView().findViewById(R.id.rvTools);

        // without all-files access a tool shows why it needs it and starts nothing
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // One tool is enough to show the denied path: the sheet is found by its simple class name
        // in home's child fragment manager.
        tap(grid, ToolsType.MERGE);
        assertNotNull("the storage sheet", home.getChildFragmentManager().findFragmentByTag(DialogDenyPermission.class.getSimpleName()));
        assertNull(shadowOf(app).getNextStartedActivity());

        // With access allowed, no storage sheet should appear and each tap goes straight back to
        // MainActivity.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        for (Map.Entry<ToolsType, Object[]> tool : tools().entrySet()) {
            tap(grid, tool.getKey());
            // Each tap is expected to start exactly one activity, and it is taken before the next
            // tool is tapped, so intents are never matched to the wrong tool.
            Intent back = shadowOf(app).getNextStartedActivity();
            assertNotNull(tool.getKey() + " starts nothing", back);
            assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
            // The tool's enum name is the failure message, so a wrong key names the tool that sent
            // it.
            assertEquals(tool.getKey().name(), tool.getValue()[0], back.getStringExtra(MainActivity.BACK_FROM_SCREEN));
        }
    }

    @Test
    public void mainOpensTheToolTheKeyNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ToolScreens.grantStorage(sdcard.getRoot());
        ActivityController<MainActivity> main = ReturningUser.launchHome(HomeFragment.class);
        for (Object[] tool : tools().values()) {
            // Robolectric records the started intent instead of delivering it. The next line takes
            // that intent and hands it to the running activity as a new intent, as a real start of
            // a single-top activity would.
            MainActivity.startMainActivity(main.get(), (String) tool[0], null);
            main.newIntent(shadowOf(app).getNextStartedActivity());
            // Idling lets MainActivity act on the new intent and start the tool before the result
            // is read.
            idle(1);
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertNotNull(tool[0] + " opens nothing", opened);
            assertEquals((String) tool[0], ((Class<?>) tool[1]).getName(), opened.getComponent().getClassName());
            // Every opened tool is told it came from the tool feature through `open_from_key`.
            assertEquals("feature_tool", opened.getStringExtra("open_from_key"));
            // Only these three keys carry an extra beyond `open_from_key` that this test checks.
            if (tool[0].equals("BACK_ANNOTATE_GRANT_PERMISSION")) assertEquals("DOC_VIEW", opened.getStringExtra("ACTION_AFTER_SELECT_PAGE_ARG"));
            if (tool[0].equals("IS_BACK_CONVERT_WORD_TO_PDF_GRANT_PERMISSION")) assertEquals("wtp", opened.getStringExtra("convertType"));
            if (tool[0].equals("IS_BACK_CONVERT_PDF_TO_WORD_GRANT_PERMISSION")) assertEquals("ptw", opened.getStringExtra("convertType"));
        }
    }

    /** Scrolls the grid to the tool's row as a person does, and taps the row the grid shows. */
    private static void tap(RecyclerView grid, ToolsType tool) throws InterruptedException {
        // The grid position is taken as the enum's ordinal, so this relies on the grid listing
        // ToolsType in declaration order.
        int row = tool.ordinal();
        // Scrolling first makes sure the row is bound; for a row off screen
        // `findViewHolderForAdapterPosition` returns null, which the assertion below reports.
        grid.scrollToPosition(row);
        idle(1);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(row);
        assertNotNull(tool + " is not in the grid", holder);
        ToolScreens.tap(holder.itemView);
        idle(1);
    }
}
