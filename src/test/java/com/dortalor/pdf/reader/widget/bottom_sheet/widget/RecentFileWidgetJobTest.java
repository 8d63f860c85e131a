/*
 * Seeds the document database with three readable PDFs and binds a recent-files widget under id 7.
 * The test then broadcasts APPWIDGET_UPDATE until the widget's first item becomes visible,
 * allowing up to three attempts because the update is asynchronous. The view must list newest.pdf
 * then middle.pdf with the empty-state image hidden. The test hosts that view in a plain activity
 * and taps the first item. That tap must start MainActivity, which in turn must start
 * PdfReaderActivity with the newest file's path in its extras.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dortalor.global.data.database.DocumentAppDatabase;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity;
import com.dortalor.sdk.ik_sdk.startup2.SdkInitProvider;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The recent-files widget, updated as the launcher asks, lists the two newest of
 * the documents read, and a tap on one opens it in the reader.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentFileWidgetJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsTheTwoNewestAndATapOpensOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File root = folder.newFolder("sdcard");
        ToolScreens.grantStorage(root);
        Robolectric.setupContentProvider(SdkInitProvider.class, app.getPackageName() + ".iksdkinitprovider");
        // dateModified is 100, 300 and 200 and openRecently is 1000 + i. The expected order
        // newest.pdf (300) then middle.pdf (200) follows dateModified, whereas openRecently would
        // put middle.pdf (1002) ahead of newest.pdf (1001).
        String[] names = {"old.pdf", "newest.pdf", "middle.pdf"};
        long[] modified = {100, 300, 200};
        for (int i = 0; i < names.length; i++) {
            File pdf = new File(root, names[i]);
            // Each file is a real one-page PDF, so the row's path and size point to a document the
            // reader can open.
            try (PDDocument doc = new PDDocument()) {
                doc.addPage(new PDPage());
                doc.save(pdf);
            }
            // Runnable::run as the executor makes database work run on the calling thread. The
            // rows are inserted with raw SQL, filling every listed column of DocumentEntity.
            DocumentAppDatabase.getInstance(app, Runnable::run).getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO DocumentEntity (name, path, extension, size, dateModified, isFavorite, openRecently,"
                            + " readFinish, isLocked, lastOpenedPage, convertPath, copyPath)"
                            + " VALUES (?, ?, 'pdf', ?, ?, 0, ?, 0, 0, 0, '', '')",
                    new Object[]{pdf.getName(), pdf.getPath(), pdf.length(), modified[i], 1000 + i});
        }

        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        ComponentName provider = new ComponentName(app, RecentFileWidgetProvider.class);
        // Binds widget id 7 to the provider; the update broadcasts and getViewFor below use the
        // same id.
        shadowOf(widgets).bindAppWidgetId(7, provider);
        // The widget counts as filled once its view exists and item1 in it is visible.
        java.util.function.BooleanSupplier listed = () -> {
            View view = shadowOf(widgets).getViewFor(7);
            return view != null && view.findViewById(R.id.item1) != null
                    && view.findViewById(R.id.item1).getVisibility() == View.VISIBLE;
        };
        // the system sends updates again on its period; three are enough
        for (int attempt = 0; attempt < 3 && !listed.getAsBoolean(); attempt++) {
            app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{7}));
            // Each attempt polls up to 40 times, sleeping 100 ms of real time and advancing the
            // main looper 500 ms. That allows up to 4 s of real time and 20 s of looper time per
            // broadcast.
            for (int k = 0; k < 40 && !listed.getAsBoolean(); k++) {
                Thread.sleep(100);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            }
        }
        // Fails with this message if three broadcasts still leave the widget without its first
        // item.
        ToolScreens.waitFor("the widget lists its files", listed);
        View view = shadowOf(widgets).getViewFor(7);
        assertEquals("newest.pdf", ((TextView) view.findViewById(R.id.name1)).getText().toString());
        assertEquals("middle.pdf", ((TextView) view.findViewById(R.id.name2)).getText().toString());
        // With files listed, the no-file image stays gone.
        assertEquals(View.GONE, view.findViewById(R.id.imgNoFile).getVisibility());

        // the launcher shows the widget on its home screen, where it is tapped
        android.app.Activity launcher = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The widget view is placed in a plain activity's window so the tap goes through a real
        // view hierarchy.
        launcher.setContentView(view);
        ToolScreens.showWindow(launcher);
        ToolScreens.tap(view.findViewById(R.id.item1));
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap starts the app", tap);
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // The tap's intent is fed to a new MainActivity, as if the system had delivered it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // The target is checked by class name and by the file path appearing in the extras' string
        // form, so the key that carries the path does not matter.
        ToolScreens.waitFor("the reader opens newest.pdf", () -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && PdfReaderActivity.class.getName().equals(next.getComponent().getClassName())
                    && String.valueOf(next.getExtras()).contains(new File(root, "newest.pdf").getPath());
        });
    }
}
