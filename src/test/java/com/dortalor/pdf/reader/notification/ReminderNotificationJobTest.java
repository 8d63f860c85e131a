/*
 * Covers each reminder worker from posting to tap. post() shifts the default time zone so the
 * local hour equals the worker's hour, enqueues the worker once, waits for the notification and
 * checks it and its channel. It then returns the intent the tap sends. The continue-reading case
 * first inserts a recently opened document, then opens the reader from that intent and waits for
 * the click event. The other cases bring MainActivity through onboarding to home, deliver the tap
 * as a new intent, and wait for its effect. That effect is a logged click, ProtectPdfActivity
 * being started, or a scanner intent-sender request.
 */
package com.dortalor.pdf.reader.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.dortalor.global.data.database.DocumentAppDatabase;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.ToolScreens;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.main.MainActivity;
import com.dortalor.pdf.reader.presentation.onboard.OnboardFragment;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderActivity;
import com.dortalor.pdf.reader.presentation.pdf_reader.ReaderJobs;
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPdfActivity;
import com.dortalor.sdk.ik_sdk.startup2.SdkInitProvider;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Each reminder worker, run by WorkManager through the app's own worker factory at
 * the hour it fires, posts its notification on its channel, and the tap opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderNotificationJobTest {

    /**
     * Backs the emulated external storage, fresh for each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void storage() throws Exception {
        // Storage access is granted before any test, since the app lists files from external
        // storage.
        ToolScreens.grantStorage(folder.newFolder("sdcard"));
        // Registers SdkInitProvider under its manifest authority, the package name plus
        // ".iksdkinitprovider".
        Robolectric.setupContentProvider(SdkInitProvider.class, app.getPackageName() + ".iksdkinitprovider");
    }

    @Test
    @Config(shadows = ReaderJobs.PdfiumByPdfBox.class)
    public void continueReadingOpensTheLastDocumentInTheReader() throws Exception {
        // A three-page unprotected PDF in Downloads.
        File pdf = new File(ToolScreens.savePdf("report.pdf", 3, null));
        // The row is written straight into the table. openRecently 1000 marks the file as recently
        // opened, and lastOpenedPage 1 is zero-based, which the text below shows as "page 2".
        DocumentAppDatabase.getInstance(app, Runnable::run).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO DocumentEntity (name, path, extension, size, dateModified, isFavorite, openRecently,"
                        + " readFinish, isLocked, lastOpenedPage, convertPath, copyPath)"
                        + " VALUES (?, ?, 'pdf', ?, 1, 0, 1000, 0, 0, 1, '', '')",
                new Object[]{pdf.getName(), pdf.getPath(), pdf.length()});

        // Fires at 6 local time with notification id 100214.
        Intent tap = post(ContinueReadNotification.class, 6, 100214);
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(100214);
        assertEquals("Continue reading", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Continue reading from page 2", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(PdfReaderActivity.class.getName(), tap.getComponent().getClassName());
        // The tap carries the document itself, identified here by its path.
        DocumentItem item = tap.getParcelableExtra("DOCUMENT_ITEM");
        assertEquals(pdf.getPath(), item.path);

        // Cleared so that only events logged while the reader opens are counted.
        FirebaseAnalytics.clearLogged();
        Robolectric.buildActivity(PdfReaderActivity.class, tap).setup();
        ToolScreens.waitFor("the reader counts the notification's click", () -> clicked("continue_read"));
    }

    @Test
    public void helpfulAnnotateOpensHome() throws Exception {
        // Fires at 7 local time.
        Intent tap = post(HelpfulAnnotateNotification.class, 7, 100215);
        MainActivity main = tapInRunningApp(tap);
        ToolScreens.waitFor("home counts the notification's click", () -> clicked("helpful_annotate"));
        assertNotNull(ToolScreens.find(main, HomeFragment.class));
    }

    @Test
    public void passwordFeatureOpensProtectPdf() throws Exception {
        // Fires at 20 local time.
        Intent tap = post(PasswordFeatureNotification.class, 20, 100216);
        MainActivity main = tapInRunningApp(tap);
        ToolScreens.waitFor("protect screen opened", () -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && ProtectPdfActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void scanFeatureOpensTheScanner() throws Exception {
        // Fires at 12 local time.
        Intent tap = post(ScanFeatureNotification.class, 12, 100217);
        MainActivity main = tapInRunningApp(tap);
        // The scanner is started through an IntentSender request, not startActivity, so that is
        // what the test looks for.
        ToolScreens.waitFor("scanner launched", () -> shadowOf(main).getLastIntentSenderRequest() != null);
    }

    /**
     * Runs the worker through WorkManager at a clock where the local hour is the worker's hour;
     * checks the notification and its channel and returns the intent its tap sends.
     */
    private Intent post(Class<? extends androidx.work.ListenableWorker> worker, int hour, int id) throws Exception {
        // Example: a worker hour of 6 at 22:00 UTC gives (6 − 22 + 24) % 24 = 8, so GMT+8 makes
        // the local hour 6. The default time zone stays set after the test.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+" + ((hour - utcHour + 24) % 24) + ":00"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A one-time request, run by WorkManager rather than by calling the worker directly.
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(worker));
        ToolScreens.waitFor("notification " + id + " posted", () -> shadowOf(nm).getNotification(id) != null);
        Notification notification = shadowOf(nm).getNotification(id);
        // Each worker's channel id is its notification id as a string.
        NotificationChannel channel = nm.getNotificationChannel(String.valueOf(id));
        assertNotNull("channel " + id, channel);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertEquals(channel.getId(), notification.getChannelId());
        // The intent the PendingIntent was built from, as a tap would send it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // feature_id repeats the notification id; the default of 0 shows up when the extra is
        // missing.
        assertEquals(id, tap.getIntExtra("feature_id", 0));
        return tap;
    }

    /** The app running at home (after the onboarding of a new user) when the tap comes. */
    private MainActivity tapInRunningApp(Intent tap) throws Exception {
        // Starts the app the way the launcher does, from its launch intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity main = controller.get();
        ToolScreens.waitFor("onboarding or home", () -> ToolScreens.find(main, OnboardFragment.class) != null
                || ToolScreens.find(main, HomeFragment.class) != null);
        // At most three Next taps, stopping as soon as onboarding is gone. Each tap is followed by
        // two seconds of main-looper time for the page change.
        for (int page = 0; page < 3 && ToolScreens.find(main, OnboardFragment.class) != null; page++) {
            ToolScreens.tap(main.findViewById(R.id.btnNext));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        ToolScreens.waitFor("home", () -> ToolScreens.find(main, HomeFragment.class) != null);
        // Clears activities started and events logged so far, so the checks after the tap see only
        // what the tap causes.
        shadowOf(main).clearNextStartedActivities();
        FirebaseAnalytics.clearLogged();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Delivered to the activity already running, as a new intent, rather than by starting a
        // second activity.
        controller.newIntent(tap);
        return main;
    }

    /**
     * A click counts only when an event named "notification" has action_name "click" and a
     * noti_type equal to the type asked for.
     */
    private static boolean clicked(String type) {
        return FirebaseAnalytics.getLoggedEvents().stream().anyMatch(e -> e.name.equals("notification")
                && "click".equals(e.params.getString("action_name")) && type.equals(e.params.getString("noti_type")));
    }
}
