package com.dortalor.pdf.reader.presentation.protect_pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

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
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Job (3): the lock tool, opened as home opens it, sets a password on a PDF the user picks. */
@RunWith(RobolectricTestRunner.class)
public class ProtectPdfJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int k = 0; k < 100 && !condition.getAsBoolean(); k++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private static <T> T find(Fragment fragment, Class<T> type) {
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) return type.cast(child);
            T found = find(child, type);
            if (found != null) return found;
        }
        return null;
    }

    private static <T> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T found = find(f, type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void setsAPasswordOnTheChosenPdf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // all-files access granted, as the app asks for it
        ShadowEnvironment.setExternalStorageDirectory(folder.getRoot().toPath());
        ShadowEnvironment.addExternalDir(folder.getRoot().getPath());
        int uid = app.getApplicationInfo().uid;
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        // a two-page PDF saved in Downloads, where the app's scan finds it
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "report.pdf");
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
            doc.addPage(new PDPage());
            doc.addPage(new PDPage());
            doc.save(out);
        }

        FragmentActivity activity = Robolectric.buildActivity(ProtectPdfActivity.class,
                new Intent(app, ProtectPdfActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcvPDF);
        waitFor("the PDF is listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.getChildCount() == 1);

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = find(activity, com.dortalor.pdf.reader.widget.dialog.PasswordDialog.class);
        assertNotNull("the password dialog opens", dialog);
        View dialogView = dialog.requireDialog().getWindow().getDecorView();
        ((EditText) dialogView.findViewById(R.id.edtPassword)).setText("s3cret");
        dialogView.findViewById(R.id.btnOk).performClick();

        waitFor("the success screen shows", () -> find(activity, ProtectPdfSuccessFragment.class) != null);
        try {
            PDDocument.load(new File(path)).close();
            fail("the file opened without a password");
        } catch (InvalidPasswordException expected) {
        }
        try (PDDocument doc = PDDocument.load(new File(path), "s3cret")) {
            assertEquals(2, doc.getNumberOfPages());
        }
    }
}
