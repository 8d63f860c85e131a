/*
 * Walks the split tool under the reward script with no ad ever filling. The checks cover the list
 * banner, two failed rewarded unlocks, the unlocked third split, and leaving through the
 * interstitial. State flows through the premium manager's info state: the test waits on it for the
 * stored script and for the failed-reward count. Logged analytics events are cleared after
 * MainActivity's start, so the later event checks see only events from the tool. Output is checked
 * by counting PDF files under the temporary folder.
 */
package com.dortalor.pdf.reader.presentation.split_pdf;

import static com.dortalor.pdf.reader.presentation.ToolScreens.dialogView;
import static com.dortalor.pdf.reader.presentation.ToolScreens.find;
import static com.dortalor.pdf.reader.presentation.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.premium.premium_manager.PremiumFlowInfoManagerImpl;
import com.dortalor.pdf.reader.widget.bottom_sheet.premium_or_reward.UnlockFeatureDialog;
import com.dortalor.pdf.reader.widget.dialog.SplitFileDialog;
import com.dortalor.sdk.ik_sdk.startup2.SdkInitProvider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.stream.Stream;
import java.time.Duration;

/**
 * Through the split tool with the reward script (remote config
 * config_script_iap_in_app, stored by the app's start): no ad ever fills. The banner of the file
 * list fails and is hidden; the rewarded unlock fails at once, its loading layer goes and the
 * split stays locked; after two failed rewarded ads for the split it is let through (as
 * SampleBaseActivity does); back from the file list through the interstitial still leaves the tool.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ToolScreens.PdfRendererByPdfBox.class, ToolScreens.PdfPageByPdfBox.class})
public class AdsUnfilledJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // True when any logged event has both an action_name and a screen param equal to the given
    // values.
    private static boolean logged(String action, String screen) {
        return FirebaseAnalytics.getLoggedEvents().stream().anyMatch(e -> action.equals(e.params.getString("action_name"))
                && screen.equals(e.params.getString("screen")));
    }

    // Counts files ending in .pdf anywhere under the folder. Files.walk holds directory handles
    // open, so the stream is closed by the try-with-resources.
    private static long pdfs(TemporaryFolder folder) throws Exception {
        try (Stream<Path> pdfs = Files.walk(folder.getRoot().toPath())) {
            return pdfs.filter(p -> p.toString().endsWith(".pdf")).count();
        }
    }

    /** Done on the page selection, a name, done: the unlock sheet this asks for, if any. */
    private static UnlockFeatureDialog split(SplitPdfActivity activity) {
        // Done on the page selection opens the name dialog once the main looper has idled.
        ToolScreens.tap(activity.findViewById(R.id.btnDone));
        shadowOf(Looper.getMainLooper()).idle();
        SplitFileDialog nameDialog = find(activity, SplitFileDialog.class);
        ((EditText) dialogView(nameDialog, R.id.renameInput)).setText("part");
        ToolScreens.tap(dialogView(nameDialog, R.id.btnDone));
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the split went ahead without asking to unlock.
        return find(activity, UnlockFeatureDialog.class);
    }

    // Opens the tool as if from the Tools feature, so it starts on its file list, and gives it a
    // window so views can be tapped.
    private static SplitPdfActivity openSplit() {
        SplitPdfActivity activity = Robolectric.buildActivity(SplitPdfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplitPdfActivity.class)
                        .putExtra("open_from_key", "feature_tool")).setup().get();
        ToolScreens.showWindow(activity);
        return activity;
    }

    @Test
    public void unfilledAdsNeverBlockTheTool() throws Exception {
        ToolScreens.grantStorage(folder.getRoot());
        // One three-page PDF is written and indexed so the file list shows a single item.
        ToolScreens.savePdf("book.pdf", 3, null);
        ToolScreens.syncIndex();
        // The SDK's init provider is set up under the package name plus ".iksdkinitprovider"
        // before the script is set and the app starts.
        Robolectric.setupContentProvider(SdkInitProvider.class, RuntimeEnvironment.getApplication().getPackageName() + ".iksdkinitprovider");
        FirebaseRemoteConfig.setRemoteValues(Collections.singletonMap("config_script_iap_in_app", "{\"type_script\":\"reward\"}"));
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        Application app = RuntimeEnvironment.getApplication();
        // Starting MainActivity from the launcher intent runs the app's start, which the reward
        // script is stored by.
        Robolectric.buildActivity(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Clears earlier events so the banner and back checks see only what the tool logs.
        FirebaseAnalytics.clearLogged();
        SplitPdfActivity activity = openSplit();
        PremiumFlowInfoManagerImpl premium = (PremiumFlowInfoManagerImpl) activity.getPremiumFlowInfoManager();
        // Blocks until the premium state actually holds the reward script; the unlock behaviour
        // below depends on it.
        waitFor("the start stores the reward script", () -> "reward".equals(premium.getPremiumFlowInfoState().getValue().getConfigScriptIapInApp().getTypeScript()));

        // The file list's banner: requested, unfilled, hidden.
        IkmWidgetAdView banner = (IkmWidgetAdView) ((android.view.ViewGroup) activity.findViewById(R.id.flContainerAds)).getChildAt(0);
        waitFor("the banner fails", () -> logged("show_failed", "select_split_file_banner"));
        // The banner is the first child of the ads container, and its failure must leave it gone.
        assertEquals(View.GONE, banner.getVisibility());

        RecyclerView files = activity.findViewById(R.id.rcvPDF);
        waitFor("the PDF is listed", () -> files.getChildCount() == 1);
        ToolScreens.tap(files.getChildAt(0));
        waitFor("its pages are shown", () -> activity.findViewById(R.id.rcvPdfContent) != null
                && ((RecyclerView) activity.findViewById(R.id.rcvPdfContent)).getAdapter().getItemCount() == 3);
        // Selects the first page so Done has something to split.
        ToolScreens.tap(((RecyclerView) activity.findViewById(R.id.rcvPdfContent)).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The reward script asks to unlock the split by a rewarded ad; none fills, twice.
        for (int failed = 1; failed <= 2; failed++) {
            UnlockFeatureDialog unlock = split(activity);
            assertNotNull("the unlock sheet opens", unlock);
            ToolScreens.tap(dialogView(unlock, R.id.btnWatchAd));
            shadowOf(Looper.getMainLooper()).idle();
            // Polls up to ten times for the loading layer to leave the decor view.
            for (int k = 0; k < 10 && activity.getWindow().getDecorView().findViewById(R.id.loadingAds) != null; k++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            assertNull("the loading layer is gone before the 15 s timeout", activity.getWindow().getDecorView().findViewById(R.id.loadingAds));
            // Moves looper time 20 s ahead, past the 15 s timeout, so a timeout toast would show
            // here if the timeout path had fired.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            assertNull("the load failed: no timeout message", ShadowToast.getLatestToast());
            assertNull("the split stays locked", find(activity, SplitFileSuccessFragment.class));
            // Still only the source PDF: nothing was split.
            assertEquals(1, pdfs(folder));
            // Copies the loop counter into a local the lambda can capture.
            int n = failed;
            waitFor("the failed show is counted", () -> premium.getPremiumFlowInfoState().getValue().getNumberOfRewardAdsFailed() == n);
        }

        // After two failed rewarded ads the split is let through.
        assertNull("no unlock sheet the third time", split(activity));
        waitFor("the split is done", () -> find(activity, SplitFileSuccessFragment.class) != null);
        // The source plus the new part gives two PDFs.
        assertEquals(2, pdfs(folder));

        // Leaving the tool opened again: back from the file list through the interstitial.
        SplitPdfActivity again = openSplit();
        waitFor("the file list", () -> again.findViewById(R.id.rcvPDF) != null);
        // Drains every queued started intent so the next read is the one caused by Back.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        ToolScreens.tap(again.findViewById(R.id.btnBack));
        waitFor("the tool leaves for home", again::isFinishing);
        // The back interstitial failed to show, yet the tool still finishes and starts
        // MainActivity.
        assertTrue(logged("show_failed", "click_back_function_tool"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
