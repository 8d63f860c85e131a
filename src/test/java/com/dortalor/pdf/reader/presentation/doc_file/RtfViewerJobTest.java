/*
 * Writes a small RTF file with a font table, paragraph breaks, a bold group and a hex-escaped
 * character, and opens it in ViewRtfActivity. It then polls the WebView's shadow until a
 * loadDataWithBaseURL call is recorded. The HTML must contain the plain text and must lack the
 * font table, the font name and the paragraph control word.
 */
package com.dortalor.pdf.reader.presentation.doc_file;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The RTF viewer shows a file's text, without its control words. */
@RunWith(RobolectricTestRunner.class)
public class RtfViewerJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void rtfTextShows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int uid = context.getApplicationInfo().uid;
        // Registers a relative "sdcard" path as an external dir; the RTF file itself is written to
        // the temporary folder.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(context.getPackageManager()).setPackagesForUid(uid, context.getPackageName());
        // Allows the manage-external-storage app op for this app's uid and package, mapped to each
        // other on the line above.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File rtf = folder.newFile("note.rtf");
        // The bytes are US-ASCII, so the accented letter is written as an RTF hex escape instead
        // of a raw character.
        Files.write(rtf.toPath(), ("{\\rtf1\\ansi\\deff0{\\fonttbl{\\f0 Times New Roman;}}"
                + "\\f0\\fs24 Dear reader,\\par {\\b Caf\\'e9} opens at nine.\\par}").getBytes(StandardCharsets.US_ASCII));

        Intent intent = new Intent(context, ViewRtfActivity.class)
                .putExtra("path", rtf.getAbsolutePath()).putExtra("name", rtf.getName());
        ViewRtfActivity activity = Robolectric.buildActivity(ViewRtfActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        // Stays null until the activity has called loadDataWithBaseURL at least once.
        ShadowWebView.LoadDataWithBaseURL page = null;
        // Up to 50 rounds of 100 ms real sleep and 200 ms of looper time; the loop ends as soon as
        // a load is recorded.
        for (int k = 0; k < 50 && page == null; k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            page = shadowOf(web).getLastLoadDataWithBaseURL();
        }
        assertNotNull("page loaded", page);
        assertTrue(page.data, page.data.contains("Dear reader,"));
        // Accepts the accented letter as a literal character, a named entity or a numeric entity,
        // so the check does not depend on how the page escapes non-ASCII text.
        assertTrue(page.data, page.data.contains("Café opens at nine.") || page.data.contains("Caf&eacute; opens at nine.")
                || page.data.contains("Caf&#233; opens at nine."));
        // In Java source "\\par" is a backslash followed by par, the RTF control word itself.
        assertFalse(page.data, page.data.contains("fonttbl") || page.data.contains("Times New Roman") || page.data.contains("\\par"));
    }
}
