package com.dortalor.pdf.reader.presentation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.PDFReaderApplication;
import com.dortalor.pdf.reader.presentation.share.ShareActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the PDF tool screens' job tests do alike: a device with files, waiting, finding. */
public final class ToolScreens {

    private ToolScreens() {
    }

    /** External storage at root, with the all-files access the app asks for granted. */
    public static void grantStorage(File root) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        ShadowEnvironment.addExternalDir(root.getPath());
        int uid = app.getApplicationInfo().uid;
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Saves a PDF in Downloads through MediaStore, where the app's scan finds it, and returns its
     * path. Page i is (200 + 10 i) x 300 points, so a page's width tells where it came from.
     */
    public static String savePdf(String name, int pages, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
        Uri uri = app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        String path;
        try (Cursor c = app.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(c.moveToFirst());
            path = c.getString(0);
        }
        new File(path).getParentFile().mkdirs();
        try (PDDocument doc = new PDDocument(); OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            for (int i = 0; i < pages; i++) {
                doc.addPage(new PDPage(new PDRectangle(200 + 10 * i, 300)));
            }
            if (password != null) {
                doc.protect(new StandardProtectionPolicy(password, password, new AccessPermission()));
            }
            doc.save(out);
        }
        return path;
    }

    /** Fills the app's document index from MediaStore, as home does when the app starts; the tools list that index. */
    public static void syncIndex() throws InterruptedException {
        PDFReaderApplication app = (PDFReaderApplication) RuntimeEnvironment.getApplication();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> app.getDocumentProvider().getDataSource()
                .syncDocumentList(app.getContentResolver(), error -> Unit.INSTANCE, cont));
    }

    /**
     * Shows the activity's window as a device does once it is drawn (Robolectric leaves it hidden
     * to its views, and the tools' Lottie animations, whose end leads to the result, play only on a
     * shown window).
     */
    public static void showWindow(Activity activity) {
        Object root = ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView(), "getViewRootImpl");
        ReflectionHelpers.callInstanceMethod(root, "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A person's tap: the view is first brought on screen as a person scrolls to it, then the tap
     * fails unless the view is shown, has a size and its centre lies inside its window.
     */
    public static void tap(View view) {
        assertNotNull("no view to tap", view);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        View window = view.getRootView();
        assertTrue(name + " lies outside its window at " + x + "," + y,
                x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight() && view.getGlobalVisibleRect(new Rect()));
        view.performClick();
    }

    /**
     * From a success screen that has just started the share screen: it shows the result's name, and
     * its last target ("more", through the chooser) sends an intent whose stream holds the file.
     */
    public static void sharesTheFile(Activity from, DocumentItem result) throws Exception {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("the share screen opens", started);
        Activity share = Robolectric.buildActivity(ShareActivity.class, started).setup().get();
        showWindow(share);
        assertEquals(result.name, ((TextView) share.findViewById(R.id.fileName)).getText().toString());
        RecyclerView targets = share.findViewById(R.id.rcvShare);
        tap(targets.getChildAt(targets.getChildCount() - 1));
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertNotNull("the target sends the file", chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        try (InputStream in = share.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(Files.readAllBytes(new File(result.path).toPath()), in.readAllBytes());
        }
    }

    /** Draws the window of the view as it stands to target/screens/NAME.png, to look at. */
    public static File drawWindow(View view, String name) throws Exception {
        View window = view.getRootView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** Lets the app's threads and main looper run until the condition holds (at most ~150 s of app time). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int k = 0; k < 300 && !condition.getAsBoolean(); k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** The first fragment of the type anywhere in the activity. */
    public static <T> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T found = find(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The view of the dialog's window with the id. */
    public static <V extends View> V dialogView(DialogFragment dialog, int id) {
        return dialog.requireDialog().getWindow().getDecorView().findViewById(id);
    }

    /** The platform's PdfRenderer (native pdfium) does not run under Robolectric: pages measured by pdfbox, drawn blank. */
    @Implements(PdfRenderer.class)
    public static class PdfRendererByPdfBox {
        @RealObject
        private PdfRenderer real;
        private final List<PDRectangle> sizes = new ArrayList<>();

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws Exception {
            try (PDDocument doc = PDDocument.load(new FileInputStream(input.getFileDescriptor()))) {
                for (PDPage page : doc.getPages()) sizes.add(page.getMediaBox());
            }
        }

        @Implementation
        protected int getPageCount() {
            return sizes.size();
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            PdfRenderer.Page page = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ReflectionHelpers.ClassParameter.from(PdfRenderer.class, real), ReflectionHelpers.ClassParameter.from(int.class, index));
            PDRectangle size = sizes.get(index);
            ReflectionHelpers.setField(page, "mWidth", (int) size.getWidth());
            ReflectionHelpers.setField(page, "mHeight", (int) size.getHeight());
            return page;
        }

        @Implementation
        protected void close() {
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class PdfPageByPdfBox {
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
