/*
 * Writes test PDFs with pdfbox into an external-storage folder that Robolectric is set up to
 * expose, with all-files access granted. It starts PdfReaderActivity with a DocumentItem built
 * from the written file and finds the reader fragment in it. It polls conditions while running the
 * main looper, can turn on editing through remote config, reads back annotations saved into a PDF,
 * and provides a PdfRenderer shadow. The tests chain these helpers in order: writePdf, item, open,
 * await on fragment, then the reader's own views.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dortalor.android.control.PageView;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import com.dortalor.pdf.reader.presentation.ToolScreens;

/** What the reader's job tests share: a PDF written on storage, and the reader opened on it as the app opens it. */
public final class ReaderJobs {

    /**
     * Makes cache/sdcard the emulated external storage root and grants this package's uid the
     * manage-external-storage app op, so the app can read and write files there. It runs on every
     * writePdf; mkdirs simply does nothing once the folder exists.
     */
    static File storage() {
        Context context = RuntimeEnvironment.getApplication();
        File root = new File(context.getCacheDir(), "sdcard");
        root.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        ShadowEnvironment.addExternalDir(root.getPath());
        int uid = context.getApplicationInfo().uid;
        shadowOf(context.getPackageManager()).setPackagesForUid(uid, context.getPackageName());
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        return root;
    }

    /** Pages of 300 x 400 points, each with the line "Page N text" and a black box whose height grows with N. */
    static File writePdf(String name, int pages, String password) throws Exception {
        File file = new File(storage(), name);
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                PDPage page = new PDPage(new PDRectangle(300, 400));
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 14);
                    // PDF y grows upward from the bottom, so a baseline at y = 350 on a 400-point
                    // page puts the text near the top.
                    content.newLineAtOffset(40, 350);
                    content.showText("Page " + (i + 1) + " text");
                    content.endText();
                    content.setNonStrokingColor(0f, 0f, 0f);
                    // The box sits at (40,40), 100 points wide and 40 + 40 × i tall: 40, 80 and
                    // 120 points on pages 0, 1 and 2.
                    content.addRect(40, 40, 100, 40 + 40 * i);
                    content.fill();
                }
            }
            // A null password leaves the file unencrypted; otherwise the same string is both the
            // owner and the user password, with a 128-bit key and default permissions.
            if (password != null) {
                StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                doc.protect(policy);
            }
            doc.save(file);
        }
        return file;
    }

    static DocumentItem item(File file) {
        // Only the name, path, "pdf" type, size and modification time (in seconds, from
        // milliseconds divided by 1000) come from the file; every other argument is zero, false or
        // an empty string.
        return new DocumentItem(0, file.getName(), file.getPath(), "pdf", file.length(), file.lastModified() / 1000,
                false, false, false, false, false, false, false, 0, 0, "", 0, "", "");
    }

    /** The reader as the home list starts it: PdfReaderActivity with the DOCUMENT_ITEM extra. */
    static ActivityController<PdfReaderActivity> open(DocumentItem item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfReaderActivity.class);
        intent.putExtra("DOCUMENT_ITEM", item);
        // setup() drives the activity through create, start and resume and makes it visible before
        // returning.
        return Robolectric.buildActivity(PdfReaderActivity.class, intent).setup();
    }

    /**
     * Checks each top-level fragment's children before the fragment itself, and returns null until
     * the reader fragment is attached, so callers poll it through await.
     */
    static PdfReaderFragment fragment(FragmentActivity activity) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f instanceof PdfReaderFragment) return (PdfReaderFragment) f;
            }
            if (host instanceof PdfReaderFragment) return (PdfReaderFragment) host;
        }
        return null;
    }

    /**
     * Makes up to 150 rounds of 100 ms real sleep, which lets background threads progress, plus
     * 500 ms of main-looper time. That is about 15 s of real time and 75 s of looper time. It
     * returns the final check instead of throwing, so callers assert on the result.
     */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int k = 0; k < 150; k++) {
            if (condition.getAsBoolean()) return true;
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return condition.getAsBoolean();
    }

    /** Reader editing ships off (remote_config_defaults); the served remote config turns it on. */
    static void enableEditing() {
        // openEditing calls this first, before the activity is built.
        FirebaseRemoteConfig.setRemoteValues(Collections.singletonMap("enable_function_edit", "true"));
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    /** The reader opened on the file with editing on, its page shown, and the edit button pressed (annotate tab). */
    static PdfReaderFragment openEditing(File pdf) throws InterruptedException {
        enableEditing();
        PdfReaderActivity activity = open(item(pdf)).get();
        // Each link is checked in turn so the condition short-circuits on null while the reader is
        // still starting; the result is not asserted here.
        await(() -> fragment(activity) != null && fragment(activity).pdfReaderController != null
                && fragment(activity).pdfReaderController.readerView != null
                && fragment(activity).pdfReaderController.readerView.getDisplayedView() instanceof PageView);
        ToolScreens.tap(activity.findViewById(R.id.btnEdit));
        await(() -> activity.findViewById(R.id.btnHighlight).isShown());
        return fragment(activity);
    }

    /** The first shown view of the type under view. */
    static <T> T findView(View view, Class<T> type) {
        // Searches depth-first, in order: a matching view that is not shown is skipped, but its
        // children are still searched.
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The page's annotations of the subtype in the saved file (empty while it is being written). */
    static List<PDAnnotation> saved(File pdf, int page, String subtype) {
        List<PDAnnotation> found = new ArrayList<>();
        // The file is loaded again on each call, so every poll sees the latest save.
        try (PDDocument doc = PDDocument.load(pdf)) {
            for (PDAnnotation a : doc.getPage(page).getAnnotations()) {
                if (subtype.equals(a.getSubtype())) found.add(a);
            }
        } catch (Exception e) {
            // A load or parse failure, for example while the app is still writing, returns an
            // empty list even if some annotations were already collected.
            found.clear();
        }
        return found;
    }

    /** Lets the app's threads and main looper run for a moment. */
    static void idle() throws InterruptedException {
        // Three rounds come to about 300 ms of real sleep and 1.5 s of main-looper time.
        for (int k = 0; k < 3; k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** The platform's PdfRenderer (native pdfium) does not run under Robolectric: pages counted by pdfbox. */
    @Implements(PdfRenderer.class)
    public static class PdfiumByPdfBox {
        /**
         * Page count read once in the constructor and returned by getPageCount.
         */
        private int pages;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws Exception {
            // Only the page count is taken from pdfbox, and the pdfbox document is closed before
            // the constructor returns.
            try (PDDocument doc = PDDocument.load(new FileInputStream(input.getFileDescriptor()))) {
                pages = doc.getNumberOfPages();
            }
        }

        @Implementation
        protected int getPageCount() {
            return pages;
        }

        @Implementation
        protected void close() {
        }
    }

    private ReaderJobs() {}
}
