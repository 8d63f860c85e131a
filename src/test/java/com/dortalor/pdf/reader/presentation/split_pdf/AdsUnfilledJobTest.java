package com.dortalor.pdf.reader.presentation.split_pdf;

import static com.dortalor.pdf.reader.presentation.ToolScreens.dialogView;
import static com.dortalor.pdf.reader.presentation.ToolScreens.find;
import static com.dortalor.pdf.reader.presentation.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.dortalor.pdf.reader.widget.dialog.QuitMergingDialog;
import com.dortalor.pdf.reader.widget.dialog.SplitFileDialog;
import com.dortalor.sdk.ik_sdk.startup2.SdkInitProvider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralrono.preferences.PreferenceKeys;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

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
import java.util.stream.Stream;
import java.time.Duration;

/**
 * Issue 4 job 3, through the split tool with the reward script: no ad ever fills. The banner of the
 * file list fails and is hidden; the rewarded unlock fails at once, its loading layer goes and the
 * feature stays locked (as SampleBaseActivity does); back through the interstitial still leaves the tool.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ToolScreens.PdfRendererByPdfBox.class, ToolScreens.PdfPageByPdfBox.class})
public class AdsUnfilledJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static boolean logged(String action, String screen) {
        return FirebaseAnalytics.getLoggedEvents().stream().anyMatch(e -> action.equals(e.params.getString("action_name"))
                && screen.equals(e.params.getString("screen")));
    }

    @Test
    public void unfilledAdsNeverBlockTheTool() throws Exception {
        ToolScreens.grantStorage(folder.getRoot());
        ToolScreens.savePdf("book.pdf", 3, null);
        ToolScreens.syncIndex();
        Robolectric.setupContentProvider(SdkInitProvider.class, RuntimeEnvironment.getApplication().getPackageName() + ".iksdkinitprovider");
        FirebaseAnalytics.clearLogged();

        SplitPdfActivity activity = Robolectric.buildActivity(SplitPdfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplitPdfActivity.class)
                        .putExtra("open_from_key", "feature_tool")).setup().get();
        ToolScreens.showWindow(activity);
        PremiumFlowInfoManagerImpl premium = (PremiumFlowInfoManagerImpl) activity.getPremiumFlowInfoManager();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> premium.dataStorePrefs.putPreference(
                PreferenceKeys.configScriptIapInAppKey, "{\"type_script\":\"reward\"}", cont));
        waitFor("reward script", () -> "reward".equals(premium.getPremiumFlowInfoState().getValue().getConfigScriptIapInApp().getTypeScript()));

        // The file list's banner: requested, unfilled, hidden.
        IkmWidgetAdView banner = (IkmWidgetAdView) ((android.view.ViewGroup) activity.findViewById(R.id.flContainerAds)).getChildAt(0);
        waitFor("the banner fails", () -> logged("show_failed", "select_split_file_banner"));
        assertEquals(View.GONE, banner.getVisibility());

        RecyclerView files = activity.findViewById(R.id.rcvPDF);
        waitFor("the PDF is listed", () -> files.getChildCount() == 1);
        files.getChildAt(0).performClick();
        waitFor("its pages are shown", () -> activity.findViewById(R.id.rcvPdfContent) != null
                && ((RecyclerView) activity.findViewById(R.id.rcvPdfContent)).getAdapter().getItemCount() == 3);
        ((RecyclerView) activity.findViewById(R.id.rcvPdfContent)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.btnDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SplitFileDialog nameDialog = find(activity, SplitFileDialog.class);
        ((EditText) dialogView(nameDialog, R.id.renameInput)).setText("part");
        dialogView(nameDialog, R.id.btnDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The reward script asks to unlock the split by a rewarded ad; none fills.
        UnlockFeatureDialog unlock = find(activity, UnlockFeatureDialog.class);
        assertNotNull("the unlock sheet opens", unlock);
        dialogView(unlock, R.id.btnWatchAd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int k = 0; k < 10 && activity.getWindow().getDecorView().findViewById(R.id.loadingAds) != null; k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertNull("the loading layer is gone before the 15 s timeout", activity.getWindow().getDecorView().findViewById(R.id.loadingAds));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull("the load failed: no timeout message", ShadowToast.getLatestToast());
        assertNull("the split stays locked", find(activity, SplitFileSuccessFragment.class));
        try (Stream<Path> pdfs = Files.walk(folder.getRoot().toPath())) {
            assertEquals(1, pdfs.filter(p -> p.toString().endsWith(".pdf")).count());
        }

        // Leaving: quit the page selection, then back from the file list through the interstitial.
        activity.findViewById(R.id.btnBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialogView(find(activity, QuitMergingDialog.class), R.id.btnQuit).performClick();
        waitFor("back on the file list", () -> activity.findViewById(R.id.rcvPDF) != null && activity.findViewById(R.id.rcvPdfContent) == null);
        activity.findViewById(R.id.btnBack).performClick();
        waitFor("the tool leaves for home", activity::isFinishing);
        assertTrue(logged("show_failed", "click_back_function_tool"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
