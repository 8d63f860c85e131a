/*
 * Checks the new-file path end to end. An expedited ExpeditedWorker must start
 * NewFileDetectorService, which the test then builds and starts and expects to run in the
 * foreground. A PDF saved afterwards is announced through a MediaStore change. The test expects
 * notification 1106 to carry the file name and a tap intent that views the file in MainActivity.
 * Building MainActivity from that intent must then start PdfReaderActivity with extras that
 * mention the file.
 */
package com.dortalor.pdf.reader.presentation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity;
import com.dortalor.sdk.ik_sdk.startup2.SdkInitProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The expedited work the home screen enqueues starts NewFileDetectorService in the
 * foreground; a PDF that then appears in MediaStore gets the new-file notification, whose tap opens
 * it in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFileDetectorJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void newPdfInMediaStorePostsTheNewFileNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The granted storage lives in a subfolder, so savePdf writes inside the temporary folder.
        ToolScreens.grantStorage(folder.newFolder("sdcard"));
        // Sets up the SDK's init provider under its authority, as the app's manifest would at
        // startup.
        Robolectric.setupContentProvider(SdkInitProvider.class, app.getPackageName() + ".iksdkinitprovider");

        // Unique work under the worker's class name with KEEP, so a second enqueue under that name
        // is ignored while one is pending. If the expedited quota runs out, it runs as normal
        // work.
        WorkManager.getInstance(app).enqueueUniqueWork(ExpeditedWorker.class.getName(), ExistingWorkPolicy.KEEP,
                new OneTimeWorkRequest.Builder(ExpeditedWorker.class)
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).build());
        Intent[] start = {null};
        ToolScreens.waitFor("the worker starts the detector", () -> {
            // peek leaves the started service in the queue, so polling does not consume it.
            start[0] = shadowOf(app).peekNextStartedService();
            return start[0] != null;
        });
        assertEquals(NewFileDetectorService.class.getName(), start[0].getComponent().getClassName());
        NewFileDetectorService service = Robolectric.buildService(NewFileDetectorService.class, start[0])
                .create().startCommand(0, 1).get();
        assertNotNull("runs in the foreground", shadowOf(service).getLastForegroundNotification());

        // The PDF is saved only after the service is running, so it is new to the detector.
        String path = ToolScreens.savePdf("minutes.pdf", 1, null);
        // MediaStore tells its observers of the new row, as the platform's media provider does.
        Uri files = MediaStore.Files.getContentUri("external");
        try (Cursor c = app.getContentResolver().query(files, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
            c.moveToFirst();
            // The change is sent for the new row's own URI, found by its path.
            app.getContentResolver().notifyChange(ContentUris.withAppendedId(files, c.getLong(0)), null);
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by its id, 1106.
        ToolScreens.waitFor("new-file notification", () -> shadowOf(nm).getNotification(1106) != null);
        Notification notification = shadowOf(nm).getNotification(1106);
        // The text shows only the file's name, not its path.
        assertEquals(new File(path).getName(), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(nm.getNotificationChannel(notification.getChannelId()));
        // The saved intent is the one the tap would send.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        // The intent's data URI carries the full path of the new file.
        assertEquals(path, tap.getData().getPath());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // Succeeds once the started reader intent's extras, in their string form, contain the file
        // name.
        ToolScreens.waitFor("the tap opens the file in the reader", () -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(PdfReaderActivity.class.getName())
                    && String.valueOf(next.getExtras()).contains(new File(path).getName());
        });
    }
}
