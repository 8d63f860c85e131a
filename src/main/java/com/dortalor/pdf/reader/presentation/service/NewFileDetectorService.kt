/*
 * Runs as a foreground service that watches MediaStore's external files table and posts a
 * notification for each path that MediaStoreObserver reports. onCreate makes sure the shared
 * channel exists. onStartCommand promotes the service to the foreground with an ongoing
 * minimum-priority notification and then re-registers the observer. onDestroy removes that
 * notification and unregisters the observer only if it was built. Each reported path becomes a
 * high-priority notification that opens MainActivity on that file.
 */
package com.dortalor.pdf.reader.presentation.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.MediaStore
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.app.detector.MediaStoreObserver
import com.app.util.FileTypes
import com.dortalor.pdf.reader.presentation.main.MainActivity
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import com.ralrono.media.MediaUtils
import java.io.File

class NewFileDetectorService : Service() {
    companion object {
        private const val FOREGROUND_NOTIFICATION_ID = 911
    }

    /**
     * Lazy because getSystemService needs the service's base context, which is not yet attached
     * while fields are initialized.
     */
    private val notificationManager = lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }
    /**
     * Built on the first onStartCommand; later starts reuse the same instance, which is what lets
     * onDestroy test isInitialized.
     */
    private val contentObserver = lazy {
        MediaStoreObserver(this) { path: String ->
            ensureNotificationChannel()
            AnalyticsTracker.trackEvent("notification", true, "action_name" to "show", "noti_type" to "reminder", "noti_content" to "new_file")
            val file = File(path)
            val openIntent = Intent(this, MainActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("open_from", "notification")
                data = Uri.fromFile(file)
            }
            // The intent's data holds the file Uri, so PendingIntents for different files stay
            // distinct even though they share request code 1106.
            val pendingIntent = PendingIntent.getActivity(this, 1106, openIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            // Checks run in order and the first match wins; a path that none of them accepts also
            // gets the PDF icon.
            val icon = when {
                FileTypes.isPdfFile(file.path) -> R.drawable.ic_pdf
                FileTypes.isWordFile(file.path) -> R.drawable.ic_word
                FileTypes.isExcelFile(file.path) -> R.drawable.ic_xls
                FileTypes.isPptFile(file.path) -> R.drawable.ic_ppt
                else -> R.drawable.ic_pdf
            }
            val notification = NotificationCompat.Builder(this, "PDF_DETECT_NEW_FILE_FOREGROUND").apply {
                setForegroundServiceBehavior(0)
                setContentTitle(getString(R.string.app_name))
                setContentText(file.name)
                setSmallIcon(icon)
                setContentIntent(pendingIntent)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setAutoCancel(true)
            }.build()
            // Because the id is fixed, a newer file's alert replaces the previous one instead of
            // stacking.
            notificationManager.value.notify(1106, notification)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        ensureNotificationChannel()
    }

    override fun onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        // Unregisters the observer only if it was ever created.
        if (contentObserver.isInitialized()) {
            contentResolver.unregisterContentObserver(contentObserver.value)
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification =
            NotificationCompat.Builder(
                this,
                "PDF_DETECT_NEW_FILE_FOREGROUND"
            ).apply {
                setForegroundServiceBehavior(0)
                setSmallIcon(R.drawable.ic_launcher)
                setOngoing(true)
                setContentTitle(getString(R.string.app_name))
                setPriority(Notification.PRIORITY_MIN)
                setVisibility(Notification.VISIBILITY_PUBLIC)
            }.build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // From Android 14 the start names the type the manifest declares for this service.
            ServiceCompat.startForeground(
                this,
                FOREGROUND_NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            startForeground(FOREGROUND_NOTIFICATION_ID, notification)
        }
        // Unregistering first keeps repeated start commands, from sticky restarts or further
        // worker runs, from leaving the same observer registered twice.
        contentResolver.unregisterContentObserver(contentObserver.value)
        // notifyForDescendants is true, so changes to individual rows under the files Uri also
        // reach the observer.
        contentResolver.registerContentObserver(
            MediaStore.Files.getContentUri("external"), true, contentObserver.value
        )

        // START_STICKY asks the system to recreate the service after it is killed and to call
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    /**
     * Creates the channel only on API 26+ and only when it is absent. The same channel carries the
     * ongoing foreground notification and the new-file alerts, so its high importance applies to
     * both.
     */
    private fun ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.value.getNotificationChannel("PDF_DETECT_NEW_FILE_FOREGROUND") == null) {
                MediaUtils.noop()
                val channel = NotificationChannel("PDF_DETECT_NEW_FILE_FOREGROUND", "name", NotificationManager.IMPORTANCE_HIGH)
                notificationManager.value.createNotificationChannel(
                    channel
                )
            }
        }
    }
}
