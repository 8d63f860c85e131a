/*
 * Shared checks for both settings screens, called once each screen's fragment is on screen. One
 * helper taps rows in a fixed order and checks what each tap starts or shows. The other accepts
 * the set-as-default sheet and follows the reader intent through to a loaded one-page sample.
 * Started activities are read from Robolectric's queue, which hands them out one at a time and in
 * order. So each assertion must consume exactly the intent its own tap produced.
 */
package com.dortalor.pdf.reader.presentation.setting;

import static com.dortalor.pdf.reader.presentation.home.ReturningUser.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.home.ReturningUser;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;
import com.dortalor.pdf.reader.presentation.feedback.FeedbackActivity;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.SetAppDefaultBottomSheet;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** What the rows of both settings screens start, tapped one by one. */
public final class SettingItems {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private SettingItems() {
    }

    /**
     * The caller passes the NavController that owns the language destination, because the language
     * row navigates through it. The row order matters: each getNextStartedActivity pops the one
     * intent the preceding tap started.
     */
    public static void tapEachRow(Fragment settings, NavController nav) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        View view = settings.requireView();
        idle(2);

        ToolScreens.tap(view.findViewById(R.id.itemShareApp));
        // Sharing is wrapped in a system chooser, so the ACTION_SEND intent is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the text is fixed: it must be the store link built from the running
        // package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=" + app.getPackageName()));

        ToolScreens.tap(view.findViewById(R.id.itemPrivacy));
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Both settings screens are checked against the same privacy URL constant from
        // SettingFragment.
        assertEquals(Uri.parse(SettingFragment.URL_PRIVACY_POLICY), privacy.getData());

        ToolScreens.tap(view.findViewById(R.id.itemFeedback));
        assertEquals(FeedbackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ToolScreens.tap(view.findViewById(R.id.itemRate));
        idle(1);
        // The rating sheet is looked up in the parent fragment manager, while the set-as-default
        // sheet below is in the fragment's own child manager.
        assertNotNull("the rating sheet", settings.getParentFragmentManager().findFragmentByTag("RatingBottomSheet"));

        // the row shows while the app opens neither PDF nor Word by default (the system asks which viewer)
        shadowOf(app.getPackageManager()).setShouldShowActivityChooser(true);
        assertEquals(View.VISIBLE, view.findViewById(R.id.itemSAD).getVisibility());
        ToolScreens.tap(view.findViewById(R.id.itemSAD));
        idle(1);
        assertNotNull("the set-as-default sheet", settings.getChildFragmentManager().findFragmentByTag(SetAppDefaultBottomSheet.TAG));

        ToolScreens.tap(view.findViewById(R.id.itemLanguage));
        idle(1);
        // Only the language row navigates, so it is tapped last and checked against the current
        // destination of the given controller.
        assertEquals(R.id.languageFragment, nav.getCurrentDestination().getId());
    }

    /** "Set as default", accepted on its sheet, opens the bundled PDF sample (copied to the cache) in the reader. */
    public static void setAsDefaultOpensThePdfSample(Fragment settings) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // AssetManager.list gives no order guarantee, so the names are sorted before the exact
        // two-item comparison.
        String[] samples = app.getAssets().list("sample");
        Arrays.sort(samples);
        assertEquals(Arrays.asList("sample.docx", "sample.pdf"), Arrays.asList(samples));
        // PDF viewers on the device and none picked as the default: the system would ask which one
        shadowOf(app.getPackageManager()).setShouldShowActivityChooser(true);
        idle(2);
        // The row is tapped only after the chooser flag is set and the screen has idled.
        ToolScreens.tap(settings.requireView().findViewById(R.id.itemSAD));
        idle(1);
        // The sheet is cast to DialogFragment to reach its view and its accept button.
        DialogFragment sheet = (DialogFragment) settings.getChildFragmentManager().findFragmentByTag(SetAppDefaultBottomSheet.TAG);
        assertNotNull("the set-as-default sheet", sheet);
        ToolScreens.tap(sheet.requireView().findViewById(R.id.actionBtn));
        idle(1);
        Intent read = shadowOf(app).getNextStartedActivity();
        assertEquals(PdfReaderActivity.class.getName(), read.getComponent().getClassName());
        DocumentItem sample = read.getParcelableExtra("DOCUMENT_ITEM");
        // The sample is expected at the cache copy. For example, with cache directory C the path
        // is C/sample/sample.pdf, not an asset path.
        assertEquals(new File(app.getCacheDir(), "sample/sample.pdf").getPath(), sample.path);
        // Robolectric does not start the reader itself, so it is built from the captured intent.
        PdfReaderActivity reader = Robolectric.buildActivity(PdfReaderActivity.class, read).setup().get();
        // The check polls until the reader fragment exists, its controller is set, and that
        // controller reports exactly one page for the sample.
        assertTrue("the sample read", ReturningUser.waitFor(() -> {
            PdfReaderFragment fragment = ToolScreens.find(reader, PdfReaderFragment.class);
            return fragment != null && fragment.pdfReaderController != null && fragment.pdfReaderController.getPageCount() == 1;
        }));
    }
}
